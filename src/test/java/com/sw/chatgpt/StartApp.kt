package com.sw.chatgpt

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sw.chatgpt.core.guide.GuideActivity
import com.sw.chatgpt.core.main.MainActivity
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

/** The app's start (see the README), not a test. */
class StartApp : AppTest() {
    override fun data() = File("stubs/data.json").readText()

    private fun print(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }

    @Test
    fun start() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        println("GuideActivity:")
        print(guide.window.decorView)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { latestDialog().message()?.isNotEmpty() == true }
        println("MainActivity:")
        print(main.window.decorView)
        println("Dialog:")
        print(latestDialog().window!!.decorView)
    }
}
