/*
 * Keeps the whole chat history as one JSON array in preferences, rewritten in full on each add.
 */
package com.sw.chatgpt.chache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sw.basiclib.cache.SpCache
import com.sw.chatgpt.data.bean.ChatAIInfoBean

object SpChat {
    /**
     * A missing key reads as an empty list through the "[]" default.
     */
    fun getChatList(): List<ChatAIInfoBean> =
        Gson().fromJson(SpCache.sp.getString("chat_records", "[]"), object : TypeToken<List<ChatAIInfoBean>>() {}.type)

    fun addChat(bean: ChatAIInfoBean) {
        SpCache.sp.edit().putString("chat_records", Gson().toJson(getChatList() + bean)).apply()
    }

    fun deleteAll() {
        SpCache.sp.edit().remove("chat_records").apply()
    }
}
