/*
 * Plays view animations: fades and slides loaded from XML animation resources, and a height
 * expansion driven by a value animator. Fade-in and slide-in share applyAnimation. Slide-out adds
 * a listener that hides the view once the animation ends. No method makes a view visible before
 * animating it.
 */
package com.renretix.orderstatus.utils.animation

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.renretix.orderstatus.R

internal class ViewAnimationHandlerImpl : ViewAnimationHandler {

    companion object {
        private const val EXPAND_ANIMATION_TIME = 500L
        private const val HEIGHT_ZERO = 0
    }

    /**
     *  Load and start animation in xml by id_animation
     * **/
    private fun applyAnimation(view: View, idAnim: Int) {
        val animation =
            AnimationUtils.loadAnimation(view.context, idAnim)
        view.startAnimation(animation)
    }

    override fun expand(view: View) {
        // A measure spec of 0 means unspecified mode, so the view measures to its natural height
        // without limits from its parent.
        view.measure(HEIGHT_ZERO, HEIGHT_ZERO)
        // Grows the height from 0 to that natural height over 500 ms; a view measuring 300 px
        // passes through heights 0 to 300.
        val valueAnimator = ValueAnimator.ofInt(HEIGHT_ZERO, view.measuredHeight)
            .setDuration(EXPAND_ANIMATION_TIME)
        valueAnimator.addUpdateListener { animation ->
            val height = animation.animatedValue as Int
            // Changing layoutParams.height alone does not relayout the view; requestLayout applies
            // each frame's height.
            view.layoutParams.height = height
            view.requestLayout()
        }

        val animatorSet = AnimatorSet()
        // The set passes this interpolator to its child animator, so the growth eases in and out.
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.play(valueAnimator)
        animatorSet.start()
    }

    override fun fadeIn(view: View) {
        applyAnimation(view, R.anim.fade_in)
    }

    override fun slideInFromBottom(view: View) {
        applyAnimation(view, R.anim.slide_in_bottom)
    }

    override fun slideOutToBottom(view: View) {
        val animation =
            AnimationUtils.loadAnimation(view.context, R.anim.slide_out_bottom)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // GONE is set only after the slide finishes, so the view stays on screen while it
                // moves and then frees its layout space.
                view.visibility = View.GONE
            }
        })
        view.startAnimation(animation)
    }
}
