/*
 * Plain bus event types carrying a visibility flag, a page index or nothing.
 */
package com.sw.chatgpt.event

class MultipleSelectEvent(val isShow: Boolean)

class SwitchPageEvent(val position: Int)

class RefreshChatEvent
