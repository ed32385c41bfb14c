/*
 * Page contract shared by the activity and fragment bases. initPage resolves the view model, shows
 * errors as toasts, registers with the bus if asked and then calls the hooks in a fixed order.
 */
package com.sw.basiclib.base.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.silas.toast.ToastUtil
import com.sw.basiclib.event.base.EventBusHelper
import java.lang.reflect.ParameterizedType

interface IBaseMvvmView<VM : BaseViewModel> {
    var viewModel: VM

    fun getLayout(): Int
    fun initIntentData() {}
    fun initView() {}
    fun initListener() {}
    fun initResponseListener() {}
    fun initData() {}
    fun initResume() {}
    fun useEventBus(): Boolean = false

    fun initPage(owner: ViewModelStoreOwner) {
        // The second type argument of the direct generic superclass is used, so the page class
        // must directly extend a base with its view model type written out as that argument.
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(owner)[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>]
        viewModel.errorResult.observe(owner as LifecycleOwner) { ToastUtil.show(it) }
        if (useEventBus()) EventBusHelper.register(this)
        initIntentData()
        initView()
        initListener()
        initResponseListener()
        initData()
    }
}
