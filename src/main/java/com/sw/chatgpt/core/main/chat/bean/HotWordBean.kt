/*
 * Hot word answer from the server: a list of subtitle and answer pairs.
 */
package com.sw.chatgpt.core.main.chat.bean

class HotWordBean(val list: List<Item>) {
    class Item(val subTitle: String?, val answer: String?)
}
