/*
 * Main pager adapter. Each position calls the creator at that index, so list order is page order
 * and every call builds a fresh fragment.
 */
package com.sw.chatgpt.core.main.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val creators = listOf(CreateFragmentCreator, ChatFragmentCreator, SettingFragmentCreator)

    override fun getItemCount() = creators.size

    override fun createFragment(position: Int): Fragment = creators[position]()
}
