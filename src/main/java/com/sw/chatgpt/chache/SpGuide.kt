/*
 * Reads whether the login guide flag is set; it is false when never written.
 */
package com.sw.chatgpt.chache

import com.sw.basiclib.cache.SpCache

object SpGuide {
    fun getGuideLogin(): Boolean = SpCache.sp.getBoolean("guide_login", false)
}
