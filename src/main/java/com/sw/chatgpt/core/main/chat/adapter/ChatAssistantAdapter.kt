/*
 * Fills each assistant-type row by loading the item's image into the icon view and putting its
 * title in the text beside it. The base adapter adds load-more support, and the update icon is
 * reported as a child click.
 */
package com.sw.chatgpt.core.main.chat.adapter


import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.databinding.ItemChatAssistantTypeBinding
import com.sw.chatgpt.util.ImageUtils

/**
 * AI助手-类型适配器
 */
class ChatAssistantAdapter(var mContext: BaseActivity, var canUpdate: Boolean) :
    BaseQuickAdapter<AssistantItem, BaseDataBindingHolder<ItemChatAssistantTypeBinding>>(
        R.layout.item_chat_assistant_type, null
    ), LoadMoreModule {

    init {
        // Registers the update icon so that child-click listeners set by the owner receive its
        // taps.
        addChildClickViewIds(R.id.iv_assistant_update)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemChatAssistantTypeBinding>,
        item: AssistantItem
    ) {
        val binding = holder.dataBinding

        // A row whose binding is missing is left unfilled.
        if (binding != null) {

            ImageUtils.loadImg(binding.ivAssistantChatIcon, item.img)
            binding.tvAssistantChatIcon.text = item.title

        }

    }

}
