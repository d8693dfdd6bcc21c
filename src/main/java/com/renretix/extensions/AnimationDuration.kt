/*
 * Shared animation constants: an integer height value, two alpha values, and four Long durations
 * named for alpha and height animations.
 */
package com.renretix.extensions

@Suppress("NO_PEDIA_DOC")
object AnimationDuration {
    const val ANIMATION_NO_HEIGHT = 0
    const val ANIMATION_FULL_ALPHA = 1.0f
    const val ANIMATION_NO_ALPHA = 0.0f
    const val ANIMATION_ALPHA_DURATION = 300L
    const val ANIMATION_CHANGE_HEIGHT = 600L
    const val ANIMATION_VISIBLE_HEIGHT = 800L
    const val ANIMATION_HEIGHT_GONE = 1000L
}
