// Stand-in for the hosted customer-service chat: keeps the session it opens.
package com.sw.stub

object CustomerChat {
    var session: List<String>? = null
        private set

    fun open(accessId: String, sourceInfo: String, userId: String) {
        session = listOf(accessId, sourceInfo, userId)
    }
}
