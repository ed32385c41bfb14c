/*
 * Fragment counterpart of the activity base. The binding is inflated in onCreateView, and page
 * setup runs only once the view exists, so every hook can reach both the binding and the view
 * model.
 */
package com.sw.basiclib.base.mvvm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.sw.basiclib.event.base.EventBusHelper

abstract class BaseMvvmFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment(), IBaseMvvmView<VM> {
    lateinit var binding: VB
    override lateinit var viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPage(this)
    }

    override fun onResume() {
        super.onResume()
        initResume()
    }

    /**
     * Unregistering here rather than in onDestroy matches registration in initPage, which runs
     * again for each newly created view.
     */
    override fun onDestroyView() {
        if (useEventBus()) EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    fun startActivity(cls: Class<*>) = startActivity(Intent(requireContext(), cls))
}
