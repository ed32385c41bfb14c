/*
 * A callable singleton that matches the fragment-factory function type; every invocation builds
 * and returns a new SettingFragment rather than a cached one.
 */
package com.sw.chatgpt.core.main.tab

import androidx.databinding.ViewDataBinding
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.core.setting.SettingFragment

internal object SettingFragmentCreator:() -> BaseMvvmFragment<out ViewDataBinding, out BaseViewModel>{
    override fun invoke(): BaseMvvmFragment<out ViewDataBinding, out BaseViewModel> {
       return SettingFragment()
    }
}
