/*
 * Pushes a view's content down by the system status bar height, which is looked up as an Android
 * dimension resource. Each call adds to the existing top padding.
 */
package com.sw.basiclib.utils.statusbar

import android.view.View
import com.sw.basiclib.base.BaseActivity

object StatusBarHelper {
    fun initFragmentStatusBar(activity: BaseActivity, view: View) {
        val height = activity.resources.getDimensionPixelSize(activity.resources.getIdentifier("status_bar_height", "dimen", "android"))
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
