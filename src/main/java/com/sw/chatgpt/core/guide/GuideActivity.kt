/*
 * Runs a three-page onboarding pager. The pages come from the GuideItem list built in initData,
 * which initView hands to GuideAdapter. Swiping is turned off, so the adapter's child-click
 * callback is the only way forward. Each click either moves one page on and rebinds it with the
 * svga_guide_tip payload, or, on the last page, closes this screen and opens MainActivity.
 */
package com.sw.chatgpt.core.guide

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.R
import com.sw.chatgpt.core.guide.bean.GuideItem
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.databinding.ActivityGuideBinding

/**
 * 引导页面
 */
class GuideActivity : BaseMvvmActivity<ActivityGuideBinding,BaseViewModel>() {

    override fun initIntentData() {
    }

    private lateinit var adapter:GuideAdapter
    /**
     * Filled in initData before initView passes it to the adapter; the order of adds is the order
     * of pages.
     */
    private val guideItems:ArrayList<GuideItem> = ArrayList()
    override fun initData() {
        guideItems.add(GuideItem(R.mipmap.ic_guide_title_baike,"您可以提问任何您想问的","推荐5本科幻小说",
            "guide_one.svga",R.mipmap.ic_bot_1))
        guideItems.add(GuideItem(R.mipmap.ic_guide_title_zhushou,"提出您的功能要求，直接生成代码",
            "把下边这句话翻译成法语、西班牙语、日语、英语、德语我爱你",
            "guide_two.svga",R.mipmap.ic_bot_2))
        guideItems.add(GuideItem(R.mipmap.ic_guide_title_biancheng,"专业健康顾问，回答任何关于健康的问题",
            "使用python编写代码。要求 :输入一个数判断其是否素数。素数是大于的自然数中除了1和它本身以外不再有其他因数。",
            "guide_three.svga",R.mipmap.ic_bot_3))
    }

    override fun initView() {
        adapter = GuideAdapter(this)
        binding.guideViewPager.adapter = adapter
        binding.guideViewPager.currentItem = 0
        binding.guideViewPager.isUserInputEnabled = true
        //设置ViewPager2滑动过度的效果
        binding.guideViewPager.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        //设置ViewPager2方向
        binding.guideViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        adapter.setNewInstance(guideItems)
        // Turns swiping off after setup, so pages change only through the child-click listener
        // below.
        binding.guideViewPager.isUserInputEnabled = false
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { _, _, _ ->
            if(binding.guideViewPager.currentItem<2){
                binding.guideViewPager.currentItem += 1
                adapter.notifyItemChanged(binding.guideViewPager.currentItem,R.id.svga_guide_tip)
            }else{
                finish()
                startActivity(MainActivity::class.java)
            }

        }
        // Gives the first page the same payload rebind that later pages get when the listener
        // moves to them.
        adapter.notifyItemChanged(0,R.id.svga_guide_tip)
    }

    override fun initResume() {
    }

    override fun useEventBus(): Boolean {
        return false
    }
    override fun getLayout(): Int {
        return R.layout.activity_guide
    }

    /**
     * Does not call super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }

}
