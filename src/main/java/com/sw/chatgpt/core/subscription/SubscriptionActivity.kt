/*
 * Lists membership prices fetched during setup and starts payment with the id of the tapped price.
 */
package com.sw.chatgpt.core.subscription

import com.silas.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.create.MemberPrice
import com.sw.chatgpt.databinding.ActivityListBinding
import com.sw.chatgpt.util.TextAdapter
import com.sw.stub.PaySdk

class SubscriptionActivity : BaseMvvmActivity<ActivityListBinding, CreateViewModel>() {
    /**
     * For example, name Month and money 30 display as "Month ¥30".
     */
    private val adapter = TextAdapter<MemberPrice> { "${it.name} ¥${it.money}" }

    override fun getLayout() = R.layout.activity_list

    override fun initView() {
        binding.rvList.adapter = adapter
    }

    override fun initListener() {
        // Only an unfinished payment gives feedback here; a completed one does nothing further on
        // this screen.
        adapter.setOnItemClickListener { _, _, position ->
            PaySdk.pay(adapter.data[position].id) { paid ->
                if (!paid) ToastUtil.show("支付未完成")
            }
        }
    }

    override fun initResponseListener() {
        viewModel.getMemberMoneyListResult.observe(this) { adapter.setList(it) }
    }

    override fun initData() {
        viewModel.getMemberMoneyList()
    }
}
