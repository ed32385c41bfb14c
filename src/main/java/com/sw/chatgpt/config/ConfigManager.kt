/*
 * Process-wide holder for an access id and two downloaded word texts.
 */
package com.sw.chatgpt.config

/** KF_ACCESS_ID is the system property kf.access.id. */
object ConfigManager {
    val KF_ACCESS_ID: String = System.getProperty("kf.access.id") ?: ""
    var wordJson: String? = null
    var wordReply: String? = null

    fun getInstance() = this
}
