/*
 * Hosts the creation tab. When data loads, it asks the view model for the creation types and the
 * marquee text. When the results arrive, it builds the tabbed pager and the marquee from them.
 * Toolbar listeners open customer service, subscription, the creation record and search. The
 * subscribe label is refreshed on every resume from the stored user status.
 */
package com.sw.chatgpt.core.main.create

import android.view.View

import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.chat.dialog.MarqueeShowDialog
import com.sw.chatgpt.core.create.CreateRecordActivity
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.core.main.create.tab.CreateTabHelper
import com.sw.chatgpt.core.search.SearchActivity
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.databinding.FragmentCreateBinding
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper
import com.sw.chatgpt.util.MarqueeHelper

class CreateFragment : BaseMvvmFragment<FragmentCreateBinding, CreateViewModel>() {


    override fun useEventBus(): Boolean {
        return false
    }

    override fun initIntentData() {}

    override fun getLayout(): Int {
        return R.layout.fragment_create
    }

    override fun initResume() {

        // Status 1 is the non-member value, as the service source string below also shows. Only
        // non-members see the subscribe prompt; any other status shows the member center label.
        if (SpUser.getStatus() == 1) {
            binding.ivChatSubscribe.text = "订阅"
        } else {
            binding.ivChatSubscribe.text = "会员中心"
        }

    }

    override fun initData() {

        // Both requests deliver their results through the LiveData observed in
        // initResponseListener, so these calls only start loading.
        viewModel.getAICreateTypes()

        viewModel.getChatMarquee()

    }

    override fun initView() {

        StatusBarHelper.initFragmentStatusBar(requireActivity() as BaseActivity, binding.clToolbar)

        // With the flag off the button stays gone. initResume still sets its text, but the button
        // remains hidden.
        if (!AdConfig.OPEN_WECHAT_AND_AD) {
            binding.ivChatSubscribe.visibility = View.GONE
        }

    }

    override fun initListener() {

        binding.ivChatService.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                val kfAccessId = ConfigManager.getInstance().KF_ACCESS_ID
                // Joins the app name, user name, membership label and user id with colons. Status
                // 1 maps to non-member, 2 to member, and any other value to lifetime member. For
                // example, app "A", user "B", status 2 and id 7 give "A:B:会员:7".
                val sourceInfo =
                    AppInfoUtils.getAppName(requireContext()) + ":" + SpUser.getUserInfo().name + ":" +
                            (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") +
                            ":" + SpUser.getUserInfo().userId
                // The user id is also passed separately as a string, next to the access id read
                // from the shared config.
                ChatCustomerServerHelper().startServer(
                    kfAccessId, sourceInfo, SpUser.getUserInfo().userId.toString()
                )
            }
        })

        binding.ivChatSubscribe.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                startActivity(SubscriptionActivity::class.java)
            }
        })

        binding.clChatMarquee.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                DialogHelper.show(this@CreateFragment, MarqueeShowDialog())
            }
        })

        binding.tvCreateMy.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                startActivity(CreateRecordActivity::class.java)
            }
        })

        binding.tvSearch.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                startActivity(SearchActivity::class.java)
            }
        })

    }

    override fun initResponseListener() {

        super.initResponseListener()

        // Observed with the fragment as lifecycle owner, and null results are ignored.
        viewModel.getChatMarqueeResult.observe(this) {
            it?.let {
                MarqueeHelper.initMarquee(it, binding.clChatMarquee, binding.tvMarquee)
            }
        }

        viewModel.getAICreateTypeResult.observe(this) {
            it?.let {
                // A new tab helper is created for each non-null result, and it wires the tab
                // layout to the pager.
                CreateTabHelper(this@CreateFragment, it).init(binding.tabLayout, binding.viewPagerCreate)
            }
        }

    }

}
