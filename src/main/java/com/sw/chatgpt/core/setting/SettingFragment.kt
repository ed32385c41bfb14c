/*
 * A settings tab fragment that shows the saved voice choice and a sensitive-content alert count
 * when its view is built. It hands click handling to SettingFragmentListener and reacts when the
 * view model reports that deleting everything has finished.
 */
package com.sw.chatgpt.core.setting

import com.silas.toast.ToastUtil
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpVoice
import com.sw.chatgpt.databinding.ActivitySettingFragmentBinding
import com.sw.chatgpt.event.RefreshChatEvent

class SettingFragment :BaseMvvmFragment<ActivitySettingFragmentBinding, SettingViewModel>() {
    override fun getLayout(): Int {
       return R.layout.activity_setting_fragment
    }

    override fun initView() {
        StatusBarHelper.initFragmentStatusBar(requireActivity() as BaseActivity,binding.toolbarTitle)
        // When SpVoice.getVoice() is true the label shows 男声, and when it is false it shows 女声.
        // The label is read only here and is not refreshed anywhere else in this class.
        if(SpVoice.getVoice()){
            binding.tvVoice.text="男声"
        }else{
            binding.tvVoice.text="女声"
        }

        binding.tvSensitiveCount.text= SpUser.getAlertCount().toString()
    }

    override fun initListener() {
        SettingFragmentListener(this)
    }

    override fun initResponseListener() {
       // Only a true result has an effect: it shows a toast and posts RefreshChatEvent through the
       // event bus to any subscriber. A false result is ignored.
       viewModel.deleteAllResult.observe(this){
           if(it){
               ToastUtil.show("清理完成")
               EventBusHelper.post(RefreshChatEvent())
           }
       }
    }

    override fun initIntentData() {
    }

    override fun initData() {
    }

    override fun initResume() {
    }
}
