/*
 * Shows or hides an inflated empty-results container with slide animations. showMessage(true)
 * makes the container visible and plays slide_up only when it is not already visible, so repeated
 * calls don't restart the animation. showMessage(false) plays slide_down and hides the container
 * once that animation finishes.
 */
package com.renretix.ncr_banners.businesslogic.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renretix.baseui.extensions.isVisible
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.ncr_banners.R

class SearchEmptyView : LinearLayout {

    constructor(context: Context?) : super(context) {
        inflate()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate()
    }

    private fun inflate() {
        View.inflate(context, com.renretix.ncr_banners.R.layout.search_empty_view, this)
    }

    /**
     * The container stays visible while slide_down plays and is set gone only in onAnimationEnd,
     * so the slide is seen before the view leaves the layout.
     */
    private fun hideMessage() {

        val anim = AnimationUtils.loadAnimation(context, com.renretix.ncr_banners.R.anim.slide_down)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                findViewById<ConstraintLayout>(com.renretix.ncr_banners.R.id.container).setGone()
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
        findViewById<ConstraintLayout>(com.renretix.ncr_banners.R.id.container).startAnimation(anim)
    }

    fun showMessage(show:Boolean) {
        // The visibility check skips the slide-in when the message is already showing.
        if (show && findViewById<ConstraintLayout>(R.id.container).isVisible().not()) {
            val anim = AnimationUtils.loadAnimation(context, com.renretix.ncr_banners.R.anim.slide_up)
            findViewById<ConstraintLayout>(R.id.container).setVisible()
            findViewById<ConstraintLayout>(R.id.container).startAnimation(anim)
        } else if (show.not()) {
            hideMessage()
        }
    }
}
