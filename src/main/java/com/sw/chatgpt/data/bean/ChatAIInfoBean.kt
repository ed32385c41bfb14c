/*
 * One stored chat message, serialized by Gson into the saved history.
 */
package com.sw.chatgpt.data.bean

data class ChatAIInfoBean(
    var isSelect: Boolean, var id: Int, var isAI: Boolean, var content: String, var isAuto: Boolean, var question: String
)
