/*
 * Fades this view in over 300 ms when the container's next layout change, such as a visibility
 * toggle, is applied.
 */
package com.renretix.orderstatus.extensions

import android.view.View
import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.TransitionManager

internal fun View.executeFadeInAnimation(container: ViewGroup) {
    val fadeIn = Fade()
    fadeIn.duration = 300
    fadeIn.addTarget(this)
    TransitionManager.beginDelayedTransition(container, fadeIn)
}
