/*
 * Chat tab that shows the stored history and appends each message the view model announces. It
 * reloads the whole list when a refresh event arrives on the bus.
 */
package com.sw.chatgpt.core.main.chat

import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpChat
import com.sw.chatgpt.core.chat.ChatViewModel
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.databinding.FragmentChatBinding
import com.sw.chatgpt.event.RefreshChatEvent
import com.sw.chatgpt.util.TextAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatFragment : BaseMvvmFragment<FragmentChatBinding, ChatViewModel>() {
    val adapter = TextAdapter<ChatAIInfoBean> { it.content }

    override fun getLayout() = R.layout.fragment_chat

    /**
     * This makes initPage register the fragment with the bus and onDestroyView unregister it.
     */
    override fun useEventBus() = true

    override fun initView() {
        binding.rvChat.adapter = adapter
    }

    override fun initResponseListener() {
        viewModel.addChatResult.observe(this) { adapter.addData(it) }
        viewModel.getHotWordsResult.observe(this) {
            // A failed load posts null and is skipped here.
            it?.let { ChatHeadHelper().initHotQuestionHeadView(this, it.list) }
        }
    }

    override fun initData() {
        adapter.setList(SpChat.getChatList())
        viewModel.getHotWords()
    }

    /**
     * MAIN mode keeps list updates on the UI thread, whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshChatEvent(event: RefreshChatEvent) {
        adapter.setList(SpChat.getChatList())
    }
}
