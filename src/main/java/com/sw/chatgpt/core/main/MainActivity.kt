/*
 * Hosts the main tabbed screen, where MainTabHelper wires the tab layout to the pager. The three
 * bottom buttons and the SwitchPageEvent handler all go through selectTab, which keeps button
 * styling, pager page and tab selection in step, with selectPosition recording the current tab. On
 * start it sends activation, retention and open-app analytics reports and requests version info.
 * It also shows a marquee dialog whose confirm can lead, for users of type 3, to a login prompt
 * and then a login guide overlay.
 */
package com.sw.chatgpt.core.main

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.sw.basiclib.advertisement.cache.SpRetained
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper
import com.sw.basiclib.analysis.csj_active.CsjActivationAnalysisReportHelper
import com.sw.basiclib.analysis.ks_event.KsEventEnum
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper
import com.sw.basiclib.analysis.tt_event.TtEventEnum
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpGuide
import com.sw.chatgpt.core.chat.dialog.MarqueeShowDialog
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.dialog.AlertLoginDialog
import com.sw.chatgpt.core.main.tab.MainTabHelper
import com.sw.chatgpt.core.update.UpdateViewModel
import com.sw.chatgpt.databinding.ActivityMainBinding
import com.sw.chatgpt.event.MultipleSelectEvent
import com.sw.chatgpt.event.SwitchPageEvent
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页面
 */
class MainActivity : BaseMvvmActivity<ActivityMainBinding, MainViewModel>() {

    override fun initIntentData() {
    }

    override fun initData() {
        viewModel.getWord(this)
        viewModel.getType2Word(this)
    }

    override fun initView() {
        //初始化viewPager的Fragment
        val mainTabHelper = MainTabHelper(this)
        mainTabHelper.init(binding.tabLayout,binding.mainViewPager)
        initTF()
        // Scoped to this activity through ViewModelProvider.
        val updateViewModel = ViewModelProvider(this)[UpdateViewModel::class.java]
        updateViewModel.getVersionInfo(this)

        // Dialog chain: the marquee dialog's confirm shows the login alert only for user type 3.
        // That alert's confirm opens LoginActivity, and its cancel may show the guide overlay.
        DialogHelper.show(this,MarqueeShowDialog().setListener(object :SingleListener{
            override fun onConfirm() {
                //用户类型为3时提示登录
                if(SpUser.getUserInfo().type == 3){
                    DialogHelper.show(this@MainActivity,AlertLoginDialog().setListener(object :
                        OppositeListener {
                        override fun onConfirm() {
                            startActivity(LoginActivity::class.java)
                        }
                        override fun onCancel() {
                            // The overlay appears only while SpGuide.getGuideLogin() is false, and
                            // it switches to tab 2 (My) before showing it.
                            if(!SpGuide.getGuideLogin()){
                                //切换到我的页面并展示登录引导
                                selectTab(2)
                                // Inflated with a null parent and added to flGuide below. Tapping
                                // cl_guide_login clears flGuide and hides it again, so the overlay
                                // is removed after one tap.
                                val guideView: View =
                                    LayoutInflater.from(this@MainActivity).inflate(R.layout.layout_guide_login,null)
                                val guideLogin: ConstraintLayout = guideView.findViewById(R.id.cl_guide_login)
                                val toolbarTitle:TextView = guideView.findViewById(R.id.toolbar_title)
                                //初始化状态栏
                                StatusBarHelper.initFragmentStatusBar(this@MainActivity,toolbarTitle)
                                guideLogin.setOnClickListener(object :OnFastClickListener(){
                                    override fun onViewClick(v: View) {
                                        binding.flGuide.removeAllViews()
                                        binding.flGuide.visibility = View.GONE
                                    }
                                })
                                binding.flGuide.addView(guideView)
                                binding.flGuide.visibility = View.VISIBLE
                            }

                        }

                    }))
                }

            }
        }))
    }

    /**
     * 初始化投放统计上报
     */
    private fun initTF() {
        //激活统计上报
        CsjActivationAnalysisReportHelper.reportActivation(this)
        //应用商城外联推广
        AppStoreTfHelper.bindPlatform(this)
        //留存统计上报
        when{
            // The when runs only its first true branch. If isRegisterSecondDay() holds, the Ks and
            // Tt next-day events and the app-store next-day report are sent and no day count is
            // checked. Otherwise getRegisterDay() is matched against 2–7, 14 and 30, e.g. day 14
            // sends Retained14Day and day 10 sends nothing.
            SpRetained.isRegisterSecondDay()->{
                //注册次日留存上报
                KsEventReportHelper.apiReport(this,KsEventEnum.RetainedNextDay)
                TtEventReportHelper.apiReport(this,TtEventEnum.RetainedNextDay)
                //应用商店次留上报
                AppStoreTfHelper.reportRetainedNextDay(this)
            }
            SpRetained.getRegisterDay() == 2->{
                KsEventReportHelper.apiReport(this,KsEventEnum.Retained2Day)
            }
            SpRetained.getRegisterDay() == 3->{
                KsEventReportHelper.apiReport(this,KsEventEnum.Retained3Day)
            }
            SpRetained.getRegisterDay() == 4->{
                KsEventReportHelper.apiReport(this,KsEventEnum.Retained4Day)
            }
            SpRetained.getRegisterDay() == 5->{
                KsEventReportHelper.apiReport(this,KsEventEnum.Retained5Day)
            }
            SpRetained.getRegisterDay() == 6->{
                KsEventReportHelper.apiReport(this,KsEventEnum.Retained6Day)
            }
            SpRetained.getRegisterDay() == 7->{
                KsEventReportHelper.apiReport(this,KsEventEnum.Retained7Day)
            }
            SpRetained.getRegisterDay() == 14->{
                KsEventReportHelper.apiReport(this,KsEventEnum.Retained14Day)
            }
            SpRetained.getRegisterDay() == 30->{
                KsEventReportHelper.apiReport(this,KsEventEnum.Retained30Day)
            }
        }
        // Checked apart from the when, so Retained24H can be sent alongside a day-based report.
        if(SpRetained.isRegister24H()){
            KsEventReportHelper.apiReport(this,KsEventEnum.Retained24H)
        }
        //初始化时激活
        KsEventReportHelper.apiReport(this,KsEventEnum.OPEN_APP)
        // Unlike the conditional retention reports above, these open and active events are sent
        // every time initTF runs.
        TtEventReportHelper.apiReport(this,TtEventEnum.OpenApp)
        KsEventReportHelper.apiReport(this,KsEventEnum.ACTIVE)

    }

    /**
     * Each bottom button maps to a fixed tab index: create 0, chat 1, my 2. Taps arrive through
     * OnFastClickListener.onViewClick.
     */
    override fun initListener() {
        //底部导航栏点击
        binding.ivMainChat.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(v: View) {
                selectTab(1)
            }
        })
        binding.ivMainCreate.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(v: View) {
                selectTab(0)
            }
        })
        binding.ivMainMy.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(v: View) {
                selectTab(2)
            }
        })
    }

    override fun initResume() {
    }

    override fun initResponseListener() {
        super.initResponseListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    // 多选展示时隐藏底部导航栏
    @Subscribe(threadMode = ThreadMode.MAIN)
     fun onMultipleSelectEvent(event: MultipleSelectEvent){
        // Hides the whole bottom bar (clTab) while multi-select is shown and brings it back when
        // the event says it is not.
        if(event.isShow){
            binding.clTab.visibility = View.GONE
        }else{
            binding.clTab.visibility = View.VISIBLE
        }
    }
    //切换到哪个页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchPage(event:SwitchPageEvent){
        // Lets other screens switch tabs by posting SwitchPageEvent. It goes through selectTab, so
        // the button styling follows the change.
        selectTab(event.position)
    }
    /**
     * Starts at 1, so a first selectTab(1) changes nothing. The value names which button currently
     * has the selected style.
     */
    var selectPosition:Int = 1
    fun selectTab(position:Int){
        // Calls with the current position do nothing. Otherwise the old button is reset to its
        // unselected style, then the new one is styled. Chat has no text colour change but
        // switches clTab's background between transparent and main_tab_voice_color.
        if(selectPosition != position){
            //反选其他
            when(selectPosition){
                0 -> {
                    //创作
                    binding.tvMainCreate.setTextColor(ContextCompat.getColor(this,R.color.white_99ffffff))
                    binding.ivMainCreate.setImageResource(R.mipmap.ic_ai_create_un_select)
                }
                1->{
                    binding.ivMainChat.setImageResource(R.mipmap.ic_main_menu_un_chat)
                    binding.clTab.setBackgroundResource(R.color.transparent)

                }
                2->{
                    binding.tvMainMy.setTextColor(ContextCompat.getColor(this,R.color.white_99ffffff))
                    binding.ivMainMy.setImageResource(R.mipmap.ic_ai_my_un_select)
                }
            }
            when(position){
                0 -> {
                    //创作
                    binding.tvMainCreate.setTextColor(ContextCompat.getColor(this,R.color.white))
                    binding.ivMainCreate.setImageResource(R.mipmap.ic_ai_create_select)
                }
                1->{
                    binding.ivMainChat.setImageResource(R.mipmap.ic_main_menu_chat)
                    binding.clTab.setBackgroundResource(R.color.main_tab_voice_color)

                }
                2->{
                    binding.tvMainMy.setTextColor(ContextCompat.getColor(this,R.color.white))
                    binding.ivMainMy.setImageResource(R.mipmap.ic_ai_my_select)
                }
            }
            selectPosition = position
            // The pager page is the tab position plus one, e.g. tab 2 (My) shows page 3, while the
            // tab layout uses the position unchanged.
            binding.mainViewPager.currentItem = position+1
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
        }

    }

    override fun useEventBus(): Boolean {
        // Returns true, which opts this activity into the event bus used by the two @Subscribe
        // handlers above.
        return true
    }
    override fun getLayout(): Int {
        return R.layout.activity_main
    }

}
