/*
 * Puts text in a TextView and hides its container when the text is empty; selecting the view lets
 * a marquee scroll.
 */
package com.sw.chatgpt.util

import android.view.View
import android.widget.TextView

object MarqueeHelper {
    fun initMarquee(result: String, container: View, textView: TextView) {
        container.visibility = if (result.isEmpty()) View.GONE else View.VISIBLE
        textView.text = result
        textView.isSelected = true
    }
}
