/*
 * Builds the creation tabs with one pager page per type string. Each page is a list fragment that
 * fetches and shows the items of its type. Tab titles come from the same list.
 */
package com.sw.chatgpt.core.main.create.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.main.chat.adapter.ChatAssistantAdapter

/**
 * types must not change after init, since page count, titles and arguments all index into it.
 */
class CreateTabHelper(private val fragment: Fragment, private val types: List<String>) {
    fun init(tabLayout: TabLayout, viewPager: ViewPager2) {
        viewPager.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount() = types.size

            // The type travels in the arguments, so a page that the pager or the system recreates
            // still knows what to load.
            override fun createFragment(position: Int): Fragment =
                CreateListFragment().apply { arguments = Bundle().apply { putString("type", types[position]) } }
        }
        // attach must come after the pager has its adapter; it keeps tab selection and page
        // position in step.
        TabLayoutMediator(tabLayout, viewPager) { tab, i -> tab.text = types[i] }.attach()
    }
}

class CreateListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = ChatAssistantAdapter(requireActivity() as BaseActivity, false)
        // Each page has its own view model, so types load independently and never overwrite one
        // another's list.
        val viewModel = ViewModelProvider(this)[CreateViewModel::class.java]
        viewModel.getAICreateListResult.observe(this) { adapter.setList(it) }
        viewModel.getAICreateListsByType(requireArguments().getString("type")!!)
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}
