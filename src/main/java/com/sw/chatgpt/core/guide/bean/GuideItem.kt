/*
 * Data for one guide page: image resources, texts and an animation source string.
 */
package com.sw.chatgpt.core.guide.bean

class GuideItem(val titleImg: Int, val title: String, val question: String, val svga: String, val botImg: Int)
