package com.sw.chatgpt

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import com.sw.chatgpt.core.main.MainActivity
import com.sw.stub.BackendServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: BackendServer

    open fun data() = """{"word/rsaWord.json":"w","word/reply.json":"r","chat/getChatMarquee":"公告",
        "app/getVersionInfo":{"versionCode":1,"url":"u"},"chat/getAICreateTypes":["写作","职场"],
        "chat/getAICreateListsByType":[{"type":"写作","title":"诗"},{"type":"职场","title":"周报"}],
        "chat/queryAILists":[{"title":"写诗"},{"title":"写周报"}],"chat/getMemberMoneyList":[{"id":1,"name":"月卡","money":"30"}],
        "chat/getUserAICreateLists":[{"userId":42,"title":"春","content":"c"},{"userId":7,"title":"秋","content":"c"}],
        "chat/getHotWordsByStyleId":{"list":[{"subTitle":"Q1","answer":"A1"},{"subTitle":"Q2","answer":""}]},
        "users":[{"phone":"138","type":1,"name":"Tom","userId":42,"status":2}]}"""

    @Before
    fun startServer() {
        server = BackendServer(JsonParser.parseString(data()).asJsonObject)
        System.setProperty("api.host", server.url)
    }

    @After
    fun stopServer() = server.stop()

    fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { waitFor { true } }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> MainActivity.page(position: Int) = supportFragmentManager.findFragmentByTag("f$position") as T

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun Dialog.message() = findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
}
