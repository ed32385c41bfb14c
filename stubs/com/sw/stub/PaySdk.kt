// Stand-in for the payment SDKs (billing): every payment answers unpaid.
package com.sw.stub

object PaySdk {
    fun pay(productId: Int, callback: (paid: Boolean) -> Unit) = callback(false)
}
