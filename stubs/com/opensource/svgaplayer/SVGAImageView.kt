// Stand-in for the SVGA player (a renderer): a plain view that keeps the animation's name.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SVGAImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var playing: String? = null
        private set

    /**
     * Only stores the name; nothing is loaded or animated.
     */
    fun startAnimation(assetName: String) {
        playing = assetName
    }
}
