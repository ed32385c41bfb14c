// Stand-in for an ad platform's activation report SDK (ad reporting, not rebuilt): logs what it is given.
package com.sw.basiclib.analysis.csj_active

import android.content.Context
import android.util.Log

object CsjActivationAnalysisReportHelper {
    fun reportActivation(context: Context) = Log.i("AdReport", "csj activation ${context.packageName}")
}
