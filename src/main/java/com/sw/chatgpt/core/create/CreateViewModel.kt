/*
 * Backs the creation, search, announcement and membership screens. Each call runs one POST on a
 * background thread and posts the parsed data to its own LiveData, or null on failure.
 */
package com.sw.chatgpt.core.create

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.http.HttpClient
import com.sw.chatgpt.http.HttpConstant

/**
 * Plain records that Gson fills from the server's data field.
 */
class CreateRecord(val title: String, val content: String)

class MemberPrice(val id: Int, val name: String, val money: String)

class CreateViewModel : BaseViewModel() {
    val getAICreateTypeResult = MutableLiveData<List<String>?>()
    val getChatMarqueeResult = MutableLiveData<String?>()
    /**
     * Shared by type browsing and keyword search, so on one instance whichever answer arrives last
     * is what observers see.
     */
    val getAICreateListResult = MutableLiveData<List<AssistantItem>?>()
    val getUserAICreateListResult = MutableLiveData<List<CreateRecord>?>()
    val getMemberMoneyListResult = MutableLiveData<List<MemberPrice>?>()

    fun getAICreateTypes() = request(getAICreateTypeResult) { HttpClient.post(HttpConstant.GET_AI_CREATE_TYPES) }

    fun getChatMarquee() = request(getChatMarqueeResult) { HttpClient.post(HttpConstant.GET_CHAT_MARQUEE) }

    fun getAICreateListsByType(type: String) =
        request(getAICreateListResult) { HttpClient.post(HttpConstant.GET_AI_CREATE_LISTS_BY_TYPE, mapOf("type" to type)) }

    fun queryAILists(keyword: String) =
        request(getAICreateListResult) { HttpClient.post(HttpConstant.QUERY_AI_LISTS, mapOf("keyword" to keyword)) }

    fun getUserAICreateLists() = request(getUserAICreateListResult) {
        // The user id comes from the saved record, which is 0 when no user is stored.
        HttpClient.post(HttpConstant.GET_USER_AI_CREATE_LISTS, mapOf("userId" to SpUser.getUserInfo().userId))
    }

    fun getMemberMoneyList() = request(getMemberMoneyListResult) { HttpClient.post(HttpConstant.GET_MEMBER_MONEY_LIST) }
}
