/*
 * Clears the stored chat history and reports success at once; because it is synchronous, it must
 * run on the main thread.
 */
package com.sw.chatgpt.core.setting

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.chache.SpChat

class SettingViewModel : BaseViewModel() {
    val deleteAllResult = MutableLiveData<Boolean>()

    fun deleteAll() {
        SpChat.deleteAll()
        deleteAllResult.value = true
    }
}
