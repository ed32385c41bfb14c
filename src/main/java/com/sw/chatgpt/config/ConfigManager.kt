package com.sw.chatgpt.config

class ConfigManager private constructor() {
    val KF_ACCESS_ID: String = System.getProperty("kf.access.id") ?: ""
    var wordJson: String? = null
    var wordReply: String? = null

    companion object {
        private val instance = ConfigManager()

        fun getInstance() = instance
    }
}
