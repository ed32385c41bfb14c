/*
 * Sets up the main screen's bottom tabs over a ViewPager2. init, called once with both views,
 * configures paging, installs MainAdapter, attaches a mediator that inflates an icon-and-label
 * view for each tab, and then selects the middle tab. Labels and icons come from two position
 * lookups that accept only positions 0 to 2.
 */
package com.sw.chatgpt.core.main.tab

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.MainActivity

class MainTabHelper(private val activity: MainActivity) {
    /**
     * Flips to true on the first page selection and is never reset in this class.
     */
    private var firstClick = false
    fun init(tabLayout: TabLayout, viewPager: ViewPager2) {
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = MainAdapter(activity)
        // The two false flags turn off auto-refresh on adapter changes and smooth scrolling. The
        // adapter must report at most three pages, or the lookups below throw
        // IndexOutOfBoundsException.
        TabLayoutMediator(tabLayout, viewPager, false, false) { tab: TabLayout.Tab, i: Int ->
            tab.customView = getTabItemLayout(i)
        }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (!firstClick) {
                    firstClick = true
                }
            }
        })
        // Runs after attach so the pager moves to position 1, the 问答 tab; the ?. call skips this
        // when fewer than two tabs exist.
        tabLayout.getTabAt(1)?.select()
    }

    private fun getTabItemLayout(i: Int): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.tab_layout_main, null)
        val tabImage: ImageView = view.findViewById(R.id.tab_image)
        val tabText = view.findViewById<TextView>(R.id.tab_text)
        if (getTabIcon(i) != 0) {
            tabImage.setImageResource(getTabIcon(i))
        }
        if (!TextUtils.isEmpty(getTabText(i))) {
            tabText.text = getTabText(i)
        }
        return view
    }

    private fun getTabText(position: Int): String {
        return when (position) {
            0 -> "创作"
            1 -> "问答"
            2 -> "我的"
            else -> throw IndexOutOfBoundsException()
        }
    }

    private fun getTabIcon(position: Int): Int {
        return when (position) {
            0 -> R.drawable.main_tab_ai_create
            1 -> R.drawable.main_tab_ai_chat
            2 -> R.drawable.main_tab_ai_my
            else -> throw IndexOutOfBoundsException()
        }
    }
}
