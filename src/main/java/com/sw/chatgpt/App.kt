/*
 * Application entry that prepares preferences and toasts before any screen uses them.
 */
package com.sw.chatgpt

import android.app.Application
import com.silas.toast.ToastUtil
import com.sw.basiclib.cache.SpCache

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SpCache.init(this)
        ToastUtil.init(this)
    }
}
