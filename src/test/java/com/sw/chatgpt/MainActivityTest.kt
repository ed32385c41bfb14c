/*
 * Robolectric tests that drive the app's screens against a local BackendServer seeded from JSON,
 * whose address reaches the app through the api.host system property. Each test gets a fresh
 * server before it runs and stops it afterwards, and the start test swaps in the data from
 * stubs/data.json. Server replies come back on other threads and are posted to the main looper,
 * which Robolectric only runs when told. So the helpers keep advancing that looper and polling for
 * a condition before they assert on views, toasts, dialogs and the state cached in SpUser, SpCache
 * and SpChat.
 */
package com.sw.chatgpt

import android.app.Dialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.opensource.svgaplayer.SVGAImageView
import com.sw.basiclib.advertisement.cache.SpRetained
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.SpCache
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfo
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.chache.SpChat
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.create.CreateRecord
import com.sw.chatgpt.core.guide.GuideActivity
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
import com.sw.stub.BackendServer
import com.sw.stub.CustomerChat
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Replaced by each startServer call, so stopServer always stops the latest instance.
     */
    private lateinit var server: BackendServer

    /**
     * Server data keyed by request path without its first segment. Array values come back
     * filtered: an item stays when each request field equals its own field of that name or it has
     * no such field, and a keyword field must be contained in its title. So the type 职场 keeps only
     * 周报, and the keyword 周报 keeps only 写周报. Login returns the users entry whose phone matches.
     */
    private val data = """{"word/rsaWord.json":"w","word/reply.json":"r","chat/getChatMarquee":"公告",
        "app/getVersionInfo":{"versionCode":1,"url":"u"},"chat/getAICreateTypes":["写作","职场"],
        "chat/getAICreateListsByType":[{"type":"写作","title":"诗"},{"type":"职场","title":"周报"}],
        "chat/queryAILists":[{"title":"写诗"},{"title":"写周报"}],"chat/getMemberMoneyList":[{"id":1,"name":"月卡","money":"30"}],
        "chat/getUserAICreateLists":[{"userId":42,"title":"春","content":"c"},{"userId":7,"title":"秋","content":"c"}],
        "chat/getHotWordsByStyleId":{"list":[{"subTitle":"Q1","answer":"A1"},{"subTitle":"Q2","answer":""}]},
        "users":[{"phone":"138","type":1,"name":"Tom","userId":42,"status":2}]}"""

    @Before
    fun startServer() = startServer(data)

    /**
     * Must run before the app reads api.host; start() stops the default server and calls this
     * again before it builds any activity.
     */
    private fun startServer(json: String) {
        server = BackendServer(JsonParser.parseString(json).asJsonObject)
        System.setProperty("api.host", server.url)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Each of up to 1000 rounds runs 10 ms of main-looper time, checks the condition, then sleeps
     * 10 ms of real time so the server thread can progress, which gives about ten seconds before
     * the error. Called as waitFor { true }, it is a single 10 ms flush of pending main-thread
     * work.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Runs one second of looper time; because Robolectric's clock follows the looper, that is more
     * than the 500 ms that OnFastClickListener needs between accepted clicks.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * setup() drives the activity through create, start and resume, and the trailing flush runs
     * the first posted work.
     */
    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { waitFor { true } }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> MainActivity.page(position: Int) = supportFragmentManager.findFragmentByTag("f$position") as T

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Null when the dialog has no standard message view.
     */
    private fun Dialog.message() = findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * The fragment behind the pager's current page, so it follows tab taps and switch events.
     */
    private fun MainActivity.shown() = page<Fragment>(binding.mainViewPager.currentItem)

    /**
     * Starts a new MainActivity on each call, so a repeat call picks up user data saved in
     * between.
     */
    private fun create() = startMain().run {
        binding.ivMainCreate.performClick()
        waitFor { true }
        page<CreateFragment>(0)
    }

    /**
     * The bottom bar switches pages and whitens the chosen label, and bus events either switch the
     * page or hide the bar during multiple selection.
     */
    @Test
    fun bottomBarShowsEachTabsPage() {
        val main = startMain()
        val b = main.binding
        b.ivMainMy.performClick()
        assertTrue(main.shown() is SettingFragment)
        assertEquals(main.getColor(R.color.white), b.tvMainMy.currentTextColor)
        b.ivMainCreate.performClick()
        assertTrue(main.shown() is CreateFragment)
        b.ivMainChat.performClick()
        assertTrue(main.shown() is ChatFragment)
        // The posted event switches to index 2, the my page, before the assertion runs.
        EventBusHelper.post(SwitchPageEvent(2))
        assertTrue(main.shown() is SettingFragment)
        // Lets a second pass before chat is tapped again, beyond the 500 ms gap that
        // OnFastClickListener requires.
        later()
        b.ivMainChat.performClick()
        assertTrue(main.shown() is ChatFragment)
        // Multiple selection hides the whole tab bar, and turning it off shows the bar again.
        EventBusHelper.post(MultipleSelectEvent(true))
        assertEquals(View.GONE, b.clTab.visibility)
        EventBusHelper.post(MultipleSelectEvent(false))
        assertEquals(View.VISIBLE, b.clTab.visibility)
    }

    /**
     * Starts the main screen, whose first dialog is the notice; waits for the notice's text from
     * chat/getChatMarquee, confirms it, and returns the activity with the dialog shown next.
     */
    private fun confirmNotice(): Pair<MainActivity, AlertDialog> {
        val main = startMain()
        val notice = latestDialog() as AlertDialog
        waitFor { notice.message() == "公告" }
        notice.getButton(BUTTON_POSITIVE).performClick()
        waitFor { true }
        return main to latestDialog() as AlertDialog
    }

    /**
     * A visitor is offered login after the notice. Declining opens the my page with a guide
     * overlay, while accepting opens LoginActivity, which needs a phone and the code the server
     * made for it.
     */
    @Test
    fun visitorIsAskedToLogInWithTheSentCode() {
        val (main, prompt) = confirmNotice()
        prompt.getButton(BUTTON_NEGATIVE).performClick()
        waitFor { true }
        assertTrue(main.shown() is SettingFragment)
        // Tapping the overlay's first child dismisses it.
        main.binding.flGuide.getChildAt(0).performClick()
        assertEquals(View.GONE, main.binding.flGuide.visibility)

        // A second MainActivity, this time accepting the prompt.
        val (next, prompt2) = confirmNotice()
        prompt2.getButton(BUTTON_POSITIVE).performClick()
        waitFor { true }
        val intent = shadowOf(next).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val b = login.binding
        // With no phone entered, sending the code toasts a request for one.
        b.tvSendCode.performClick()
        assertEquals("请输入手机号", toast())
        b.etPhone.setText("138")
        later()
        b.tvSendCode.performClick()
        // The server keeps a random four-digit code per phone, which the test reads back.
        waitFor { server.codes["138"] != null }
        b.etCode.setText("wrong")
        later()
        b.tvLogin.performClick()
        // The server rejects the mismatch with code 500 and this message, and the app shows that
        // message as a toast.
        waitFor { toast() == "验证码错误" }
        // The failed login leaves the saved user's type at 3.
        assertEquals(3, SpUser.getUserInfo().type)
        b.etCode.setText(server.codes["138"])
        later()
        b.tvLogin.performClick()
        waitFor { login.isFinishing }
        // The server returns the users entry with phone 138, and its userId 42 is saved.
        assertEquals(42, SpUser.getUserInfo().userId)
        // A start after login still shows the notice first.
        assertEquals("公告", confirmNotice().second.message())
    }

    /**
     * With the server's versionCode at 1, no dialog showing the url u appears; at 2, one does.
     */
    @Test
    fun newerVersionOffersTheDownload() {
        for ((code, offered) in listOf(1 to false, 2 to true)) {
            server.data.getAsJsonObject("app/getVersionInfo").addProperty("versionCode", code)
            val main = startMain()
            // ViewModelProvider on the activity returns its existing UpdateViewModel, so this
            // waits for the reply to the startup check.
            waitFor { ViewModelProvider(main)[UpdateViewModel::class.java].versionInfoResult.value != null }
            assertEquals(offered, ShadowDialog.getShownDialogs().any { it.message() == "u" })
        }
    }

    /**
     * The register day counts whole days since register_time, and both next-day checks hold only
     * at one day; 0 and 3 days give false.
     */
    @Test
    fun registerDayCountsFromTheFirstLaunch() {
        for ((daysAgo, secondDay) in listOf(0 to false, 1 to true, 3 to false)) {
            // commit writes synchronously, so the SpRetained calls below read the new time;
            // 86400000 ms is one day.
            SpCache.sp.edit().putLong("register_time", System.currentTimeMillis() - daysAgo * 86400000L).commit()
            assertEquals(daysAgo, SpRetained.getRegisterDay())
            assertEquals(secondDay, SpRetained.isRegisterSecondDay())
            assertEquals(secondDay, SpRetained.isRegister24H())
        }
    }

    /**
     * The create tab loads its types and notice, labels the subscribe button by membership, toasts
     * a server error and opens customer chat with the user's details.
     */
    @Test
    fun createTabShowsTypesNoticeAndMembership() {
        val fragment = create()
        val b = fragment.binding
        // The two tabs come from chat/getAICreateTypes and the marquee text from
        // chat/getChatMarquee.
        waitFor { b.tabLayout.tabCount == 2 && b.tvMarquee.text == "公告" }
        // For the default visitor the button reads 订阅.
        assertEquals("订阅", b.ivChatSubscribe.text)
        b.tabLayout.getTabAt(1)!!.select()
        // Type pages live in the fragment's child manager under the same f-plus-position tags that
        // the main pager uses.
        val list = { fragment.childFragmentManager.findFragmentByTag("f1")?.view as RecyclerView? }
        // The server keeps only items whose type matches the request, so 职场 yields one row, 周报.
        waitFor { list()?.childCount == 1 }
        assertEquals("职场", b.tabLayout.getTabAt(1)!!.text)
        assertEquals("周报", list()!!.getChildAt(0).findViewById<TextView>(R.id.tv_assistant_chat_icon).text)
        // Without data the server answers code 500 with "no data for chat/getChatMarquee"; the app
        // toasts that message and the result stays null.
        server.data.remove("chat/getChatMarquee")
        fragment.viewModel.getChatMarquee()
        waitFor { toast() == "no data for chat/getChatMarquee" }
        assertNull(fragment.viewModel.getChatMarqueeResult.value)

        // An empty notice and a saved member user, followed by a fresh create tab.
        server.data.addProperty("chat/getChatMarquee", "")
        SpUser.saveUserInfo(UserInfo(1, "Tom", 42, 2))
        val member = create().binding
        // An empty notice hides the marquee container.
        waitFor { member.clChatMarquee.visibility == View.GONE }
        assertEquals("会员中心", member.ivChatSubscribe.text)
        member.ivChatService.performClick()
        // The session holds the access id from ConfigManager, a source string built from the name,
        // membership and userId, and the userId itself.
        assertEquals(listOf(ConfigManager.getInstance().KF_ACCESS_ID, "AI问答:Tom:会员:42", "42"), CustomerChat.session)
    }

    /**
     * Each create-tab button opens a list screen: search needs a keyword and matches titles,
     * tapping a price ends unpaid, and the records screen lists only the user's own items.
     */
    @Test
    fun createTabScreens() {
        SpUser.saveUserInfo(UserInfo(1, "Tom", 42, 1))
        val fragment = create()
        // Taps a button, builds whatever activity it started from the recorded intent, and returns
        // that screen's binding; every screen opened here shares ActivityListBinding.
        fun open(button: View): ActivityListBinding {
            button.performClick()
            val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<BaseMvvmActivity<ActivityListBinding, *>>
            return Robolectric.buildActivity(screen, intent).setup().get().binding
        }
        // The items that the list adapter currently holds.
        fun ActivityListBinding.items() = (rvList.adapter as BaseQuickAdapter<*, *>).data

        val search = open(fragment.binding.tvSearch)
        search.tvSearch.performClick()
        assertEquals("请输入搜索内容", toast())
        search.etKeyword.setText("周报")
        later()
        search.tvSearch.performClick()
        // The server keeps titles that contain the keyword, so 周报 matches only 写周报.
        waitFor { search.items().isNotEmpty() }
        assertEquals(listOf("写周报"), search.items().map { (it as AssistantItem).title })

        val prices = open(fragment.binding.ivChatSubscribe)
        waitFor { prices.rvList.childCount == 1 }
        prices.rvList.getChildAt(0).performClick()
        // PaySdk answers unpaid, so payment fails and the saved status stays 1.
        assertEquals("支付未完成", toast())
        assertEquals(1, SpUser.getStatus())

        val records = open(fragment.binding.tvCreateMy)
        waitFor { records.items().isNotEmpty() }
        // Of the two records, only the one with userId 42, the saved user, is expected.
        assertEquals(listOf("春"), records.items().map { (it as CreateRecord).title })
    }

    /**
     * Hot questions in the chat header add a question and its answer to the chat and its saved
     * history, an empty answer adds nothing, and clearing records on the my page empties both.
     */
    @Test
    fun hotQuestionsFillTheChatAndMyTabClearsIt() {
        // Seeds the settings before launch so the my page shows them: voice off reads as 女声, and
        // the alert count reads as 3.
        SpCache.sp.edit().putBoolean("voice", false).putInt("alert_count", 3).commit()
        val main = startMain()
        val chat = main.page<ChatFragment>(1)
        val my = main.page<SettingFragment>(2).binding
        assertEquals("女声", my.tvVoice.text)
        assertEquals("3", my.tvSensitiveCount.text)
        // The hot-question list lives in the chat adapter's header and fills once
        // chat/getHotWordsByStyleId replies.
        val head = { chat.adapter.headerLayout?.findViewById<RecyclerView>(R.id.rv_chat_list_head) }
        waitFor { head()?.childCount == 2 }
        assertEquals("Q2", (head()!!.getChildAt(1) as TextView).text)
        // Q2 has an empty answer, so tapping it adds nothing.
        head()!!.getChildAt(1).performClick()
        assertEquals(0, chat.adapter.data.size)
        head()!!.getChildAt(0).performClick()
        // Tapping Q1 adds a question bean and an answer bean, and both are also written to SpChat.
        val added = listOf(ChatAIInfoBean(false, -1, false, "Q1", false, "Q1"), ChatAIInfoBean(false, -1, true, "A1", true, "Q1"))
        assertEquals(added, chat.adapter.data)
        assertEquals(added, SpChat.getChatList())
        // Clearing records empties both the saved list and the visible chat.
        my.tvClearRecord.performClick()
        assertEquals("清理完成", toast())
        assertEquals(0, SpChat.getChatList().size)
        assertEquals(0, chat.adapter.data.size)
    }

    /** The start (README): the guide, tapped through to the main screen on stubs/data.json, printed. */
    @Test
    fun start() {
        // The default server is replaced before any activity reads api.host.
        stopServer()
        startServer(File("stubs/data.json").readText())
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        println(ShadowView.innerText(guide.window.decorView))
        val pager = guide.binding.guideViewPager
        // ViewPager2's first child is its inner RecyclerView, and the current page's view comes
        // from the holder at the current item.
        fun page() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        assertEquals("推荐5本科幻小说", page().findViewById<TextView>(R.id.tv_guide_question).text)
        // Each next tap moves one page on and starts that page's animation, whose name the view
        // records.
        for (svga in listOf("guide_two.svga", "guide_three.svga")) {
            page().findViewById<View>(R.id.tv_guide_next).performClick()
            later()
            assertEquals(svga, page().findViewById<SVGAImageView>(R.id.svga_guide_tip).playing)
        }
        // Back does not finish the guide, but the next tap on the last page does and starts
        // MainActivity.
        guide.onBackPressed()
        assertFalse(guide.isFinishing)
        page().findViewById<View>(R.id.tv_guide_next).performClick()
        assertTrue(guide.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(guide).nextStartedActivity).setup().get()
        // Waits for a dialog with text, then prints the main screen and that dialog.
        waitFor { latestDialog().message()?.isNotEmpty() == true }
        println(ShadowView.innerText(main.window.decorView))
        println(ShadowView.innerText(latestDialog().window!!.decorView))
    }
}
