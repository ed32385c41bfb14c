// Stand-in for the tt event report SDK (ad reporting): logs each event.
package com.sw.basiclib.analysis.tt_event

import android.content.Context
import android.util.Log

enum class TtEventEnum { RetainedNextDay, OpenApp }

object TtEventReportHelper {
    fun apiReport(context: Context, event: TtEventEnum) = Log.i("AdReport", "tt $event")
}
