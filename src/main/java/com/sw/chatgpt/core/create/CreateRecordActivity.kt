/*
 * Lists the current user's creation records, each shown as title and content on two lines. The
 * records are loaded once during page setup.
 */
package com.sw.chatgpt.core.create

import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ActivityListBinding
import com.sw.chatgpt.util.TextAdapter

class CreateRecordActivity : BaseMvvmActivity<ActivityListBinding, CreateViewModel>() {
    private val adapter = TextAdapter<CreateRecord> { it.title + "\n" + it.content }

    override fun getLayout() = R.layout.activity_list

    override fun initView() {
        binding.rvList.adapter = adapter
    }

    override fun initResponseListener() {
        // This observer is in place before initData fires the request, because initPage calls
        // initResponseListener first.
        viewModel.getUserAICreateListResult.observe(this) { adapter.setList(it) }
    }

    override fun initData() {
        viewModel.getUserAICreateLists()
    }
}
