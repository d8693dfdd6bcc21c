/*
 * View animation helpers that fade a view in from full transparency and fade it out before
 * removing it from layout. They apply these fades to lists one view at a time and slide a
 * ConstraintLayout guideline between percentages, all on an accelerate-decelerate curve.
 */
package com.renretix.useraccount.v2.delivery.animations

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.Guideline

internal object AnimationExtensions {
    private const val DEFAULT_ANIMATION_DURATION = 200L

    private fun fadingIn(view: View, duration: Long) =
        view.run {
            // Starting from alpha 0 makes every fade-in begin fully transparent, whatever alpha
            // the view had before.
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(duration)
        }

    private fun fadingOut(view: View, duration: Long) =
        view.run {
            // A view that is not showing stays hidden, without a fade.
            if (visibility != View.VISIBLE) {
                visibility = View.GONE
                return@run
            }
            alpha = 1f
            visibility = View.VISIBLE
            // The fade runs down to alpha 0 and only then sets GONE, so the view keeps its layout
            // space while it fades.
            animate()
                .alpha(0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .withEndAction { visibility = View.GONE }
                .start()
        }

    fun View.fadeIn(duration: Long) {
        fadingIn(this, duration)
    }

    fun List<View>.fadeInAll(duration: Long) =
        this.forEach { it.fadeIn(duration) }

    fun View.fadeOut(duration: Long) =
        fadingOut(this, duration)

    fun List<View>.fadeOutAll(duration: Long) =
        this.forEach { it.fadeOut(duration) }

    fun Guideline.moveAnimatedly(
        from: Float,
        to: Float,
        duration: Long = DEFAULT_ANIMATION_DURATION
    ) {
        // Animates the guidelinePercent property by name, for example from 0.3f to 0.6f over the
        // default 200 ms.
        ObjectAnimator.ofFloat(this, "guidelinePercent", from, to).apply {
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = duration
            start()
        }
    }
}
