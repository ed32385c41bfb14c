/*
 * No-argument factory object that makes a new chat fragment on every call, for use as a pager page
 * creator.
 */
package com.sw.chatgpt.core.main.tab

import androidx.databinding.ViewDataBinding
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.core.main.chat.ChatFragment

internal object ChatFragmentCreator:() -> BaseMvvmFragment<out ViewDataBinding, out BaseViewModel>{
    override fun invoke(): BaseMvvmFragment<out ViewDataBinding, out BaseViewModel> {
       return ChatFragment()
    }
}
