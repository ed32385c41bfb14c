/*
 * Shows each hot word's subtitle as a row; taps on that text reach the child click listener.
 */
package com.sw.chatgpt.core.main.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.chat.bean.HotWordBean

class ChatHeadAdapter : BaseQuickAdapter<HotWordBean.Item, BaseViewHolder>(R.layout.item_chat_head) {
    init {
        addChildClickViewIds(R.id.tv_chat_head_content)
    }

    /**
     * The separate JVM name stops this overload from clashing, after erasure, with the inherited
     * setNewInstance that takes a MutableList.
     */
    @JvmName("setNewHotWords")
    fun setNewInstance(list: List<HotWordBean.Item>) {
        super.setNewInstance(list.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: HotWordBean.Item) {
        holder.setText(R.id.tv_chat_head_content, item.subTitle)
    }
}
