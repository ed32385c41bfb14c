/*
 * Wires the clear-records button of a settings fragment to its view model; the fragment's binding
 * and view model must already exist when this is built.
 */
package com.sw.chatgpt.core.setting

import android.view.View
import com.sw.chatgpt.listener.OnFastClickListener

class SettingFragmentListener(fragment: SettingFragment) {
    init {
        fragment.binding.tvClearRecord.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                fragment.viewModel.deleteAll()
            }
        })
    }
}
