/*
 * One assistant entry as parsed from the server, with an optional image.
 */
package com.sw.chatgpt.core.main.assistant.bean

class AssistantItem(val img: String?, val title: String)
