/*
 * One-outcome callback that carries only a confirm action.
 */
package com.sw.chatgpt.interface_

interface SingleListener {
    fun onConfirm()
}
