/*
 * Animates a progress value between two bounds clamped to 0..max, passing each frame's
 * interpolated value, truncated to Int, to the listener set by setOnProgressListener.
 */
package com.renretix.detail.views.component

import android.view.animation.Animation
import android.view.animation.Transformation

internal class ProgressBarAnimation(
    private val from: Double,
    private val to: Double,
    private val max: Double
) : Animation() {

    private var onProgress: (value: Int) -> Unit = {}

    private val currentFrom: Double
        get() = if (from > max) max else if (from < 0.0) 0.0 else from

    private val currentTo: Double
        get() = if (to > max) max else if (to < 0.0) 0.0 else to

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // From 20 to 150 with max 100 clamps to 20..100, giving 60 at interpolated time 0.5.
        val value = (currentFrom + (currentTo - currentFrom) * interpolatedTime)
        onProgress.invoke(value.toInt())
    }

    fun setOnProgressListener(onProgress: (value: Int) -> Unit) {
        this.onProgress = onProgress
    }
}
