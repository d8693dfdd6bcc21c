/*
 * Animates a ProgressBar's progress from one value to another over 300 ms. getInstance is the way
 * to build one, because it sets the lateinit bar that applyTransformation reads on every frame.
 */
package com.renretix.baseui.transitions

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimationUtils : Animation() {
    private lateinit var progressBar: ProgressBar
    private var from: Float = 0f
    private var to: Float = 0f

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // This interpolates between the two values: from 20 to 80 at interpolatedTime 0.5 gives
        // 50, and toInt then drops any fraction.
        val value = from + (to - from) * interpolatedTime
        progressBar.progress = value.toInt()
    }

    companion object {
        fun getInstance(progressBar: ProgressBar, from: Float, to: Float): ProgressBarAnimationUtils {
            val instance = ProgressBarAnimationUtils()
            instance.progressBar = progressBar
            instance.from = from
            instance.to = to
            instance.duration = 300
            return instance
        }
    }

}
