/*
 * Hand-written bindings for the app's layouts. Each class looks up its views by id once, during
 * construction. Every data binding hook is left empty, so these bindings never bind variables or
 * observe fields.
 */
package com.sw.chatgpt.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sw.chatgpt.R

/**
 * Passes a null component and zero observed fields, matching hooks that never track any.
 */
abstract class Binding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * The view type is inferred from the field being assigned. A declared type that does not match
     * the layout's view fails with a cast error at construction.
     */
    fun <T : View> find(id: Int): T = root.findViewById(id)
    override fun executeBindings() {}
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
    /**
     * No variables are declared, so every variable id is reported as unknown.
     */
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int) = false
}

class ActivityGuideBinding(root: View) : Binding(root) {
    val guideViewPager: ViewPager2 = find(R.id.guide_view_pager)
}

/**
 * Field names mirror the layout ids in camel case; for example, main_view_pager becomes
 * mainViewPager.
 */
class ActivityMainBinding(root: View) : Binding(root) {
    val tabLayout: TabLayout = find(R.id.tab_layout)
    val mainViewPager: ViewPager2 = find(R.id.main_view_pager)
    val flGuide: FrameLayout = find(R.id.fl_guide)
    val clTab: View = find(R.id.cl_tab)
    val ivMainChat: ImageView = find(R.id.iv_main_chat)
    val ivMainCreate: ImageView = find(R.id.iv_main_create)
    val ivMainMy: ImageView = find(R.id.iv_main_my)
    val tvMainCreate: TextView = find(R.id.tv_main_create)
    val tvMainMy: TextView = find(R.id.tv_main_my)
}

class ActivitySettingFragmentBinding(root: View) : Binding(root) {
    val toolbarTitle: TextView = find(R.id.toolbar_title)
    val tvVoice: TextView = find(R.id.tv_voice)
    val tvSensitiveCount: TextView = find(R.id.tv_sensitive_count)
    val tvClearRecord: TextView = find(R.id.tv_clear_record)
}

class FragmentCreateBinding(root: View) : Binding(root) {
    val clToolbar: View = find(R.id.cl_toolbar)
    val ivChatSubscribe: TextView = find(R.id.iv_chat_subscribe)
    val ivChatService: View = find(R.id.iv_chat_service)
    val clChatMarquee: View = find(R.id.cl_chat_marquee)
    val tvMarquee: TextView = find(R.id.tv_marquee)
    val tvCreateMy: View = find(R.id.tv_create_my)
    val tvSearch: View = find(R.id.tv_search)
    val tabLayout: TabLayout = find(R.id.tab_layout)
    val viewPagerCreate: ViewPager2 = find(R.id.view_pager_create)
}

/**
 * The mapper finds this class by reflection from the item_chat_assistant_type layout name, so the
 * class name must stay as it is.
 */
class ItemChatAssistantTypeBinding(root: View) : Binding(root) {
    val ivAssistantChatIcon: ImageView = find(R.id.iv_assistant_chat_icon)
    val tvAssistantChatIcon: TextView = find(R.id.tv_assistant_chat_icon)
}

class FragmentChatBinding(root: View) : Binding(root) {
    val rvChat: RecyclerView = find(R.id.rv_chat)
}

class ActivityLoginBinding(root: View) : Binding(root) {
    val etPhone: EditText = find(R.id.et_phone)
    val etCode: EditText = find(R.id.et_code)
    val tvSendCode: View = find(R.id.tv_send_code)
    val tvLogin: View = find(R.id.tv_login)
}

/**
 * Every screen using this layout gets the search row; of those screens, SearchActivity is the one
 * that makes it visible.
 */
class ActivityListBinding(root: View) : Binding(root) {
    val llSearch: View = find(R.id.ll_search)
    val etKeyword: EditText = find(R.id.et_keyword)
    val tvSearch: View = find(R.id.tv_search)
    val rvList: RecyclerView = find(R.id.rv_list)
}
