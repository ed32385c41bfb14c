/*
 * Sends the code request and the login request in the background; only login has a result to
 * observe.
 */
package com.sw.chatgpt.core.login

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.UserInfo
import com.sw.chatgpt.http.HttpClient
import com.sw.chatgpt.http.HttpConstant

class LoginViewModel : BaseViewModel() {
    val loginResult = MutableLiveData<UserInfo?>()

    /**
     * With a null target, only errorResult reports the outcome.
     */
    fun sendCaptcha(phone: String) = request(null) { HttpClient.post<Any?>(HttpConstant.SEND_CAPTCHA, mapOf("phone" to phone)) }

    fun login(phone: String, code: String) = request(loginResult) {
        HttpClient.post(HttpConstant.LOGIN, mapOf("phone" to phone, "code" to code))
    }
}
