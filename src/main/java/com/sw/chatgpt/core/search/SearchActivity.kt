/*
 * Keyword search over creation items. It reuses the shared list layout with its search row made
 * visible. Each search replaces the list with the server's matches.
 */
package com.sw.chatgpt.core.search

import android.view.View
import com.silas.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.main.chat.adapter.ChatAssistantAdapter
import com.sw.chatgpt.databinding.ActivityListBinding
import com.sw.chatgpt.listener.OnFastClickListener

class SearchActivity : BaseMvvmActivity<ActivityListBinding, CreateViewModel>() {
    private val adapter = ChatAssistantAdapter(this, false)

    override fun getLayout() = R.layout.activity_list

    override fun initView() {
        binding.llSearch.visibility = View.VISIBLE
        binding.rvList.adapter = adapter
    }

    override fun initListener() {
        binding.tvSearch.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                val keyword = binding.etKeyword.text.toString().trim()
                // A blank keyword shows a toast and sends nothing.
                if (keyword.isEmpty()) ToastUtil.show("请输入搜索内容") else viewModel.queryAILists(keyword)
            }
        })
    }

    override fun initResponseListener() {
        // Nothing loads until the first search, because initData is not overridden.
        viewModel.getAICreateListResult.observe(this) { adapter.setList(it) }
    }
}
