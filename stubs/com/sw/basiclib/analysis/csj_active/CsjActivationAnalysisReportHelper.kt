// Stand-in for the activation report SDK (ad reporting): logs each report.
package com.sw.basiclib.analysis.csj_active

import android.content.Context
import android.util.Log

object CsjActivationAnalysisReportHelper {
    fun reportActivation(context: Context) = Log.i("AdReport", "csj activation")
}
