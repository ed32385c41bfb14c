/*
 * Builds a header for the chat list that shows hot questions in a two-column grid. Tapping an
 * item's content text writes a preset user question and its stored answer into the chat. The
 * method reads the fragment's view model and adapter, so both must be usable when it is called.
 */
package com.sw.chatgpt.core.main.chat

import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.chat.adapter.ChatHeadAdapter
import com.sw.chatgpt.core.main.chat.bean.HotWordBean
import com.sw.chatgpt.data.bean.ChatAIInfoBean

class ChatHeadHelper {
    fun initHotQuestionHeadView(fragment: ChatFragment, bean: List<HotWordBean.Item>) {
        val headView = fragment.layoutInflater.inflate(
            R.layout.layout_chat_fragment_head, null, false
        )

        val rvChatListHead = headView.findViewById<RecyclerView>(R.id.rv_chat_list_head)

        val adapter = ChatHeadAdapter()
        rvChatListHead.adapter = adapter
        rvChatListHead.layoutManager =
            GridLayoutManager(fragment.requireActivity(), 2)

        adapter.setNewInstance(bean)

        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_chat_head_content -> {
                    //预先写入一条用户问题一条AI回答
                    if (!TextUtils.isEmpty(adapter.data[position].answer!!)) {
                        // Items with an empty answer add nothing. Otherwise the user entry uses
                        // the subtitle both as its text and as its last argument. It is added
                        // before the AI entry so that the question comes first.
                        fragment.viewModel.addAutoUserChatInfo(
                            fragment.requireContext(),
                            ChatAIInfoBean(
                                false,
                                -1,
                                false,
                                adapter.data[position].subTitle!!,
                                false,
                                adapter.data[position].subTitle!!
                            )
                        )
                        // The AI entry differs from the user entry by passing true as its third
                        // and fifth arguments and the stored answer as its text.
                        fragment.viewModel.addAiAutoChatInfo(
                            fragment.requireContext(),
                            ChatAIInfoBean(
                                false,
                                -1,
                                true,
                                adapter.data[position].answer!!,
                                true,
                                adapter.data[position].subTitle!!
                            )
                        )
                    }
                }
            }
        }

        // Each call adds another header to the fragment's chat adapter, so calling it twice shows
        // the grid twice.
        fragment.adapter.addHeaderView(headView)
    }
}
