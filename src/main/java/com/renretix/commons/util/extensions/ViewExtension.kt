/*
 * Turns a view half a turn around its centre and calls onEnd when the animation finishes.
 */
package com.renretix.commons.util.extensions

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

fun View.animateRotation(
    duration: Long = 300L,
    turnToTop: Boolean = false,
    onEnd: (() -> Unit)? = null
) {
    // turnToTop rotates from 0 to -180 degrees, otherwise from -180 back to 0, so alternating
    // calls undo each other.
    RotateAnimation(
        if (turnToTop) 0f else -180f,
        if (turnToTop) -180f else 0f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        this.duration = duration
        // Keeps the final angle after the animation ends instead of snapping back to the start.
        fillAfter = true
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke()
            }
        })
        // Starting the animation last ensures the duration and listener are already set.
        startAnimation(this)
    }
}
