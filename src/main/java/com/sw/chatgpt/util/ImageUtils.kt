/*
 * Loads a URL into an ImageView with Glide, bound to that view.
 */
package com.sw.chatgpt.util

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUtils {
    fun loadImg(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
