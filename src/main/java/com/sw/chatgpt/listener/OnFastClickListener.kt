/*
 * Forwards a click to onViewClick only if at least 500 ms of elapsedRealtime have passed since the
 * last forwarded click, and drops the rest; starting lastClickTime at -500 lets the very first
 * click through.
 */
package com.sw.chatgpt.listener

import android.os.SystemClock
import android.view.View

private const val MIN_CLICK_DELAY = 500L

abstract class OnFastClickListener : View.OnClickListener {
    private var lastClickTime = -MIN_CLICK_DELAY

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now
            onViewClick(v)
        }
    }

    abstract fun onViewClick(v: View)
}
