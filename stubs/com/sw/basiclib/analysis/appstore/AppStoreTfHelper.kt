// Stand-in for the app-store report SDK (ad reporting): logs each report.
package com.sw.basiclib.analysis.appstore

import android.content.Context
import android.util.Log

object AppStoreTfHelper {
    fun bindPlatform(context: Context) = Log.i("AdReport", "app store bind")

    fun reportRetainedNextDay(context: Context) = Log.i("AdReport", "app store retained next day")
}
