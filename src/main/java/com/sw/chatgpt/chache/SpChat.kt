package com.sw.chatgpt.chache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sw.basiclib.cache.SpCache
import com.sw.chatgpt.data.bean.ChatAIInfoBean

object SpChat {
    private const val KEY_CHAT = "chat_records"

    fun getChatList(): List<ChatAIInfoBean> =
        Gson().fromJson(SpCache.sp.getString(KEY_CHAT, "[]"), object : TypeToken<List<ChatAIInfoBean>>() {}.type)

    fun addChat(bean: ChatAIInfoBean) {
        SpCache.sp.edit().putString(KEY_CHAT, Gson().toJson(getChatList() + bean)).apply()
    }

    fun deleteAll() {
        SpCache.sp.edit().remove(KEY_CHAT).apply()
    }
}
