// Stand-in for the app-store promotion report SDK (ad reporting, not rebuilt): logs what it is given.
package com.sw.basiclib.analysis.appstore

import android.content.Context
import android.util.Log

object AppStoreTfHelper {
    fun bindPlatform(context: Context) = Log.i("AdReport", "app store bind ${context.packageName}")

    fun reportRetainedNextDay(context: Context) = Log.i("AdReport", "app store retained next day ${context.packageName}")
}
