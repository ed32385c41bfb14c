package com.sw.chatgpt.config

/** The app's config: the customer-service account (system property kf.access.id) and the word lists. */
object ConfigManager {
    val KF_ACCESS_ID: String = System.getProperty("kf.access.id") ?: ""
    var wordJson: String? = null
    var wordReply: String? = null

    fun getInstance() = this
}
