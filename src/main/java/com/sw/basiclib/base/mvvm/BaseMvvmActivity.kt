/*
 * Activity base for the view-model pattern. It inflates the layout through data binding and then
 * runs the shared page setup. It calls the resume hook on every resume and drops the event-bus
 * subscription on destroy.
 */
package com.sw.basiclib.base.mvvm

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.event.base.EventBusHelper

abstract class BaseMvvmActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity(), IBaseMvvmView<VM> {
    lateinit var binding: VB
    override lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initPage runs, because the setup hooks read it.
        binding = DataBindingUtil.setContentView(this, getLayout())
        initPage(this)
    }

    override fun onResume() {
        super.onResume()
        initResume()
    }

    override fun onDestroy() {
        if (useEventBus()) EventBusHelper.unregister(this)
        super.onDestroy()
    }

    fun startActivity(cls: Class<*>) = startActivity(Intent(this, cls))
}
