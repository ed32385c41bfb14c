/*
 * Reads the voice preference, which is on when never stored.
 */
package com.sw.chatgpt.chache

import com.sw.basiclib.cache.SpCache

object SpVoice {
    fun getVoice(): Boolean = SpCache.sp.getBoolean("voice", true)
}
