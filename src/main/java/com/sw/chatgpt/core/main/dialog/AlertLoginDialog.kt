/*
 * Asks the user to log in and forwards the two button choices to an optional listener.
 */
package com.sw.chatgpt.core.main.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.sw.chatgpt.interface_.OppositeListener

class AlertLoginDialog : DialogFragment() {
    private var listener: OppositeListener? = null

    /**
     * Returns this so it can be chained; with no listener set, both buttons just close the dialog.
     */
    fun setListener(listener: OppositeListener): AlertLoginDialog {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle("提示").setMessage("登录后同步会员和记录")
            .setPositiveButton("去登录") { _, _ -> listener?.onConfirm() }
            .setNegativeButton("取消") { _, _ -> listener?.onCancel() }.create()
}
