/*
 * Opens the customer chat with the given access, source and user ids.
 */
package com.sw.chatgpt.core.customer

import com.sw.stub.CustomerChat

class ChatCustomerServerHelper {
    fun startServer(accessId: String, sourceInfo: String, userId: String) = CustomerChat.open(accessId, sourceInfo, userId)
}
