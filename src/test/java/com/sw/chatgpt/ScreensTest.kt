package com.sw.chatgpt

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.sw.basiclib.advertisement.cache.SpRetained
import com.sw.basiclib.cache.SpCache
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.guide.GuideActivity
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ScreensTest : AppTest() {
    @Test
    fun guideTapsThroughToMain() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.binding.guideViewPager
        fun page() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        assertEquals("推荐5本科幻小说", page().findViewById<TextView>(R.id.tv_guide_question).text)
        for (svga in listOf("guide_two.svga", "guide_three.svga")) {
            page().findViewById<View>(R.id.tv_guide_next).performClick()
            later()
            assertEquals(svga, page().findViewById<SVGAImageView>(R.id.svga_guide_tip).playing)
        }
        guide.onBackPressed()
        assertFalse(guide.isFinishing)
        page().findViewById<View>(R.id.tv_guide_next).performClick()
        assertTrue(guide.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginWithTheSentCodeOnly() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.binding
        b.tvSendCode.performClick()
        assertEquals("请输入手机号", toast())
        b.etPhone.setText("138")
        b.tvLogin.performClick()
        assertEquals("请输入验证码", toast())
        later()
        b.tvSendCode.performClick()
        waitFor { server.codes["138"] != null }
        b.etCode.setText("wrong")
        later()
        b.tvLogin.performClick()
        waitFor { toast() == "验证码错误" }
        assertEquals(3, SpUser.getUserInfo().type)
        b.etCode.setText(server.codes["138"])
        later()
        b.tvLogin.performClick()
        waitFor { login.isFinishing }
        assertEquals(42, SpUser.getUserInfo().userId)
    }

    @Test
    fun registerDayCountsFromTheFirstLaunch() {
        for ((daysAgo, secondDay) in listOf(0 to false, 1 to true, 3 to false)) {
            SpCache.sp.edit().putLong("register_time", System.currentTimeMillis() - daysAgo * 86400000L).commit()
            assertEquals(daysAgo, SpRetained.getRegisterDay())
            assertEquals(secondDay, SpRetained.isRegisterSecondDay())
            assertEquals(secondDay, SpRetained.isRegister24H())
        }
    }

    @Test
    fun errorAnswerIsAFailureNotAStaleResult() {
        val viewModel = CreateViewModel()
        viewModel.getChatMarquee()
        waitFor { viewModel.getChatMarqueeResult.value == "公告" }
        server.data.remove("chat/getChatMarquee")
        viewModel.getChatMarquee()
        waitFor { viewModel.errorResult.value == "no data for chat/getChatMarquee" }
        assertNull(viewModel.getChatMarqueeResult.value)
    }
}
