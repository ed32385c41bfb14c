package com.sw.basiclib.cache.user

import com.google.gson.Gson
import com.sw.basiclib.cache.SpCache

data class UserInfo(val type: Int = 3, val name: String = "", val userId: Int = 0, val status: Int = 1)

object SpUser {
    private const val KEY_USER = "user_info"
    private const val KEY_ALERT_COUNT = "alert_count"

    fun getUserInfo(): UserInfo =
        SpCache.sp.getString(KEY_USER, null)?.let { Gson().fromJson(it, UserInfo::class.java) } ?: UserInfo()

    fun saveUserInfo(userInfo: UserInfo) {
        SpCache.sp.edit().putString(KEY_USER, Gson().toJson(userInfo)).apply()
    }

    fun getStatus(): Int = getUserInfo().status

    fun getAlertCount(): Int = SpCache.sp.getInt(KEY_ALERT_COUNT, 0)
}
