package com.sw.chatgpt

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.SpCache
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfo
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.chache.SpChat
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.create.CreateRecord
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.main.create.CreateFragment
import com.sw.chatgpt.core.setting.SettingFragment
import com.sw.chatgpt.core.update.UpdateViewModel
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.databinding.ActivityListBinding
import com.sw.chatgpt.event.MultipleSelectEvent
import com.sw.chatgpt.event.SwitchPageEvent
import com.sw.stub.CustomerChat
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTest() {
    private fun MainActivity.shown() = page<Fragment>(binding.mainViewPager.currentItem)

    private fun create() = startMain().run {
        binding.ivMainCreate.performClick()
        waitFor { true }
        page<CreateFragment>(0)
    }

    @Test
    fun bottomBarShowsEachTabsPage() {
        val main = startMain()
        val b = main.binding
        b.ivMainMy.performClick()
        assertTrue(main.shown() is SettingFragment)
        assertEquals(main.getColor(R.color.white), b.tvMainMy.currentTextColor)
        b.ivMainCreate.performClick()
        assertTrue(main.shown() is CreateFragment)
        assertEquals(main.getColor(R.color.white_99ffffff), b.tvMainMy.currentTextColor)
        b.ivMainChat.performClick()
        assertTrue(main.shown() is ChatFragment)
        EventBusHelper.post(SwitchPageEvent(2))
        assertTrue(main.shown() is SettingFragment)
        EventBusHelper.post(MultipleSelectEvent(true))
        assertEquals(View.GONE, b.clTab.visibility)
        EventBusHelper.post(MultipleSelectEvent(false))
        assertEquals(View.VISIBLE, b.clTab.visibility)
    }

    /** Starts the main screen and confirms the notice; answers the dialog that shows next. */
    private fun confirmNotice(): Pair<MainActivity, AlertDialog> {
        val main = startMain()
        val notice = latestDialog() as AlertDialog
        waitFor { notice.message() == "公告" }
        notice.getButton(BUTTON_POSITIVE).performClick()
        waitFor { true }
        return main to latestDialog() as AlertDialog
    }

    @Test
    fun visitorIsAskedToLogIn() {
        val (main, login) = confirmNotice()
        login.getButton(BUTTON_NEGATIVE).performClick()
        waitFor { true }
        assertTrue(main.shown() is SettingFragment)
        main.binding.flGuide.getChildAt(0).performClick()
        assertEquals(View.GONE, main.binding.flGuide.visibility)
        assertEquals(0, main.binding.flGuide.childCount)
        val (next, login2) = confirmNotice()
        login2.getButton(BUTTON_POSITIVE).performClick()
        waitFor { true }
        assertEquals(LoginActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
        SpUser.saveUserInfo(UserInfo(type = 1))
        assertEquals("公告", confirmNotice().second.message())
    }

    @Test
    fun newerVersionOffersTheDownload() {
        for ((code, offered) in listOf(1 to false, 2 to true)) {
            server.data.getAsJsonObject("app/getVersionInfo").addProperty("versionCode", code)
            val main = startMain()
            waitFor { ViewModelProvider(main)[UpdateViewModel::class.java].versionInfoResult.value != null }
            assertEquals(offered, ShadowDialog.getShownDialogs().any { it.message() == "u" })
        }
    }

    @Test
    fun createTypesBecomeTabsListingTheirItems() {
        val fragment = create()
        val tabs = fragment.binding.tabLayout
        waitFor { tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        val list = { fragment.childFragmentManager.findFragmentByTag("f1")?.view as RecyclerView? }
        waitFor { list()?.childCount == 1 }
        assertEquals("职场", tabs.getTabAt(1)!!.text)
        assertEquals("周报", list()!!.getChildAt(0).findViewById<TextView>(R.id.tv_assistant_chat_icon).text)
    }

    @Test
    fun noticeBarShowsTheNoticeOrHides() {
        for (notice in listOf("公告", "")) {
            server.data.addProperty("chat/getChatMarquee", notice)
            val b = create().binding
            waitFor { b.tvMarquee.text == notice && (b.clChatMarquee.visibility == View.GONE) == notice.isEmpty() }
        }
    }

    @Test
    fun memberLabelAndCustomerService() {
        assertEquals("订阅", create().binding.ivChatSubscribe.text)
        SpUser.saveUserInfo(UserInfo(1, "Tom", 42, 2))
        val b = create().binding
        assertEquals("会员中心", b.ivChatSubscribe.text)
        b.ivChatService.performClick()
        assertEquals(listOf(ConfigManager.getInstance().KF_ACCESS_ID, "AI问答:Tom:会员:42", "42"), CustomerChat.session)
    }

    private fun open(button: (CreateFragment) -> View): ActivityListBinding {
        val fragment = create()
        button(fragment).performClick()
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<BaseMvvmActivity<ActivityListBinding, *>>
        return Robolectric.buildActivity(screen, intent).setup().get().binding
    }

    private fun ActivityListBinding.items() = (rvList.adapter as BaseQuickAdapter<*, *>).data

    @Test
    fun searchFindsMatchingItemsOnly() {
        val search = open { it.binding.tvSearch }
        search.tvSearch.performClick()
        assertEquals("请输入搜索内容", toast())
        search.etKeyword.setText("周报")
        later()
        search.tvSearch.performClick()
        waitFor { search.items().isNotEmpty() }
        assertEquals(listOf("写周报"), search.items().map { (it as AssistantItem).title })
    }

    @Test
    fun subscriptionStaysUnpaid() {
        val prices = open { it.binding.ivChatSubscribe }
        waitFor { prices.rvList.childCount == 1 }
        prices.rvList.getChildAt(0).performClick()
        assertEquals("支付未完成", toast())
        assertEquals(1, SpUser.getStatus())
    }

    @Test
    fun recordsAreTheUsersOnly() {
        SpUser.saveUserInfo(UserInfo(1, "Tom", 42, 1))
        val records = open { it.binding.tvCreateMy }
        waitFor { records.items().isNotEmpty() }
        assertEquals(listOf("春"), records.items().map { (it as CreateRecord).title })
    }

    @Test
    fun hotQuestionAddsQuestionThenAnswer() {
        val chat = startMain().page<ChatFragment>(1)
        val head = { chat.adapter.headerLayout?.findViewById<RecyclerView>(R.id.rv_chat_list_head) }
        waitFor { head()?.childCount == 2 }
        assertEquals("Q2", (head()!!.getChildAt(1) as TextView).text)
        head()!!.getChildAt(1).performClick()
        assertEquals(0, chat.adapter.data.size)
        head()!!.getChildAt(0).performClick()
        val added = listOf(ChatAIInfoBean(false, -1, false, "Q1", false, "Q1"), ChatAIInfoBean(false, -1, true, "A1", true, "Q1"))
        assertEquals(added, chat.adapter.data)
        assertEquals(added, SpChat.getChatList())
    }

    @Test
    fun myTabShowsSettingsAndClearsRecords() {
        SpCache.sp.edit().putBoolean("voice", false).putInt("alert_count", 3).commit()
        SpChat.addChat(ChatAIInfoBean(false, -1, false, "Q", false, "Q"))
        val main = startMain()
        val my = main.page<SettingFragment>(2)
        val chat = main.page<ChatFragment>(1)
        assertEquals("女声", my.binding.tvVoice.text)
        assertEquals("3", my.binding.tvSensitiveCount.text)
        assertEquals(1, chat.adapter.data.size)
        my.binding.tvClearRecord.performClick()
        assertEquals("清理完成", toast())
        assertEquals(0, SpChat.getChatList().size)
        assertEquals(0, chat.adapter.data.size)
    }
}
