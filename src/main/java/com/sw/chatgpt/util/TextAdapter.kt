/*
 * List adapter that shows each item as one line of the platform's simple list layout, with the
 * text made by the given function.
 */
package com.sw.chatgpt.util

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TextAdapter<T>(private val text: (T) -> String) :
    BaseQuickAdapter<T, BaseViewHolder>(android.R.layout.simple_list_item_1) {
    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(android.R.id.text1, text(item))
    }
}
