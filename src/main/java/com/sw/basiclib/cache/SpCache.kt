/*
 * Holds the app's one preferences file; init must run before anything reads sp.
 */
package com.sw.basiclib.cache

import android.content.Context
import android.content.SharedPreferences

object SpCache {
    lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("app_cache", Context.MODE_PRIVATE)
    }
}
