// Stand-in for the ks event report SDK (ad reporting): logs each event.
package com.sw.basiclib.analysis.ks_event

import android.content.Context
import android.util.Log

enum class KsEventEnum {
    RetainedNextDay, Retained2Day, Retained3Day, Retained4Day, Retained5Day, Retained6Day, Retained7Day,
    Retained14Day, Retained30Day, Retained24H, OPEN_APP, ACTIVE
}

object KsEventReportHelper {
    fun apiReport(context: Context, event: KsEventEnum) = Log.i("AdReport", "ks $event")
}
