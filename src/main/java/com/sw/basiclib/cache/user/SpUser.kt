/*
 * Stores the user record as JSON in preferences; when nothing is saved, reads return a default
 * user.
 */
package com.sw.basiclib.cache.user

import com.google.gson.Gson
import com.sw.basiclib.cache.SpCache

data class UserInfo(val type: Int = 3, val name: String = "", val userId: Int = 0, val status: Int = 1)

object SpUser {
    fun getUserInfo(): UserInfo =
        SpCache.sp.getString("user_info", null)?.let { Gson().fromJson(it, UserInfo::class.java) } ?: UserInfo()

    fun saveUserInfo(userInfo: UserInfo) {
        SpCache.sp.edit().putString("user_info", Gson().toJson(userInfo)).apply()
    }

    fun getStatus(): Int = getUserInfo().status

    /**
     * The alert count is only read here; nothing in this object writes it.
     */
    fun getAlertCount(): Int = SpCache.sp.getInt("alert_count", 0)
}
