/*
 * Chat screen view model. Hot words load over the network in the background, while new messages
 * are saved to the stored history and announced on the main thread.
 */
package com.sw.chatgpt.core.chat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.chache.SpChat
import com.sw.chatgpt.core.main.chat.bean.HotWordBean
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.http.HttpClient
import com.sw.chatgpt.http.HttpConstant

class ChatViewModel : BaseViewModel() {
    val addChatResult = MutableLiveData<ChatAIInfoBean>()
    val getHotWordsResult = MutableLiveData<HotWordBean?>()

    fun getHotWords() = request(getHotWordsResult) { HttpClient.post(HttpConstant.GET_HOT_WORDS) }

    fun addAutoUserChatInfo(context: Context, bean: ChatAIInfoBean) {
        SpChat.addChat(bean)
        // This uses value, not postValue, so callers must be on the main thread.
        addChatResult.value = bean
    }

    fun addAiAutoChatInfo(context: Context, bean: ChatAIInfoBean) = addAutoUserChatInfo(context, bean)
}
