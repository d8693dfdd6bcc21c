/*
 * Plays an entrance animation on a view. It first snaps the view to a start state that is
 * transparent, shifted down by 60 px and scaled to 95%. It then starts three animators together
 * with the same delay and duration. Alpha uses the default interpolator, scale accelerates and the
 * slide decelerates. onFinish is tied only to the end of the slide animation.
 */
package com.renretix.baseui.utils.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

class ScaleSlideInAnimation {
    companion object {
        private const val startTranslationY = 60F
        private const val endTranslationY = 0F
        private const val startAlpha = 0F
        private const val endAlpha = 1F
        private const val startScale = .95F
        private const val endScale = 1F
        const val duration = 300L
        /**
         * This value is not used inside this class.
         */
        const val delayBetweenItems = 200L

        @JvmOverloads
        @JvmStatic
        fun animate(view: View, delay: Long, onFinish: () -> Unit = { }) {
            // The start values are set before any animator starts, so the view never shows its old
            // state during the delay.
            view.translationY = startTranslationY
            view.alpha = startAlpha
            view.scaleX = startScale
            view.scaleY = startScale

            ObjectAnimator.ofFloat(view, View.ALPHA, endAlpha)
                .setDuration(duration)
                .apply { startDelay = delay }
                .start()

            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_Y, endScale),
                PropertyValuesHolder.ofFloat(View.SCALE_X, endScale))
                .setDuration(duration)
                .apply {
                    startDelay = delay
                    interpolator = AccelerateInterpolator()
                }
                .start()

            // The slide runs on the view's shared ViewPropertyAnimator. The listener set here
            // stays attached to it, so later view.animate() calls that do not replace the listener
            // will also reach onFinish.
            view.animate()
                .setDuration(duration)
                .setStartDelay(delay)
                .setInterpolator(DecelerateInterpolator())
                .translationY(endTranslationY)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        onFinish()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}

                })
        }
    }
}
