/*
 * Downloads two raw texts in the background and stores them on the shared config holder. They stay
 * null until loaded, or if the download fails.
 */
package com.sw.chatgpt.core.main

import android.app.Activity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.http.HttpClient
import com.sw.chatgpt.http.HttpConstant

class MainViewModel : BaseViewModel() {
    fun getWord(activity: Activity) = request(null) {
        ConfigManager.getInstance().wordJson = HttpClient.get(HttpConstant.WORD_JSON)
    }

    fun getType2Word(activity: Activity) = request(null) {
        ConfigManager.getInstance().wordReply = HttpClient.get(HttpConstant.WORD_REPLY)
    }
}
