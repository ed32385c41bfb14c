/*
 * Announcement dialog that opens with an empty message and fills it in once the marquee text
 * arrives from the server.
 */
package com.sw.chatgpt.core.chat.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.interface_.SingleListener

class MarqueeShowDialog : DialogFragment() {
    private var listener: SingleListener? = null

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setListener(listener: SingleListener): MarqueeShowDialog {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext()).setTitle("公告").setMessage("")
            .setPositiveButton("我知道了") { _, _ -> listener?.onConfirm() }.create()
        // Scoped to this dialog fragment, so every dialog makes its own request.
        val viewModel = ViewModelProvider(this)[CreateViewModel::class.java]
        viewModel.getChatMarqueeResult.observe(this) { dialog.setMessage(it) }
        viewModel.getChatMarquee()
        return dialog
    }
}
