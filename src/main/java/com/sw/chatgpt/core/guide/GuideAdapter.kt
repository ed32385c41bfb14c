/*
 * Fills each guide page with its images and texts and plays its tip animation. A payload-only
 * rebind replays the animation without touching the rest.
 */
package com.sw.chatgpt.core.guide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.guide.bean.GuideItem

/** The payload R.id.svga_guide_tip plays the page's tip; lost on a page not yet bound, so a bind plays it too. */
class GuideAdapter(val activity: BaseActivity) : BaseQuickAdapter<GuideItem, BaseViewHolder>(R.layout.item_guide) {
    init {
        // Clicks on the next button reach the adapter's child click listener.
        addChildClickViewIds(R.id.tv_guide_next)
    }

    override fun convert(holder: BaseViewHolder, item: GuideItem) {
        holder.setImageResource(R.id.iv_guide_title, item.titleImg)
            .setText(R.id.tv_guide_title, item.title)
            .setText(R.id.tv_guide_question, item.question)
            .setImageResource(R.id.iv_guide_bot, item.botImg)
        convert(holder, item, listOf(R.id.svga_guide_tip))
    }

    override fun convert(holder: BaseViewHolder, item: GuideItem, payloads: List<Any>) {
        // Any other payload does nothing here, so a partial update with a different value leaves
        // the page unchanged.
        if (payloads.contains(R.id.svga_guide_tip)) {
            holder.getView<SVGAImageView>(R.id.svga_guide_tip).startAnimation(item.svga)
        }
    }
}
