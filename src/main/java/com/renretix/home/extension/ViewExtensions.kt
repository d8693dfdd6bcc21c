/*
 * Collects View helpers for visibility, display metrics, image loading with placeholder and error
 * images, rating and tinted text, and colour animations. The tint animation runs a factor from 0
 * to 1 and rescales the colour's own alpha on each frame. The text animation drives the textColor
 * property between two resolved colour resources.
 */
package com.renretix.home.extension

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.renretix.baseui.components.views.ratingview.RatingUtils
import com.renretix.baseui.extensions.load
import com.renretix.baseui.models.ImageResource
import kotlin.math.roundToInt

fun View.displayMetrics(): DisplayMetrics = context.displayMetrics()

// Fades the tint in from transparent; the filter is cleared while fully transparent.
fun ImageView.animate(@ColorInt color: Int, duration: Long = ANIM_DURATION) {
    // Animates a bare float rather than a view property, so the listener must apply each value
    // itself.
    ObjectAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            val alpha = it.animatedValue as Float
            setColorFilter(color.adjustAlpha(alpha), PorterDuff.Mode.SRC_ATOP)
            if (alpha == 0f) {
                colorFilter = null
            }
        }
        setDuration(duration)
        start()
    }
}

private const val ANIM_DURATION = 200L
@ColorInt
private fun @receiver:ColorInt Int.adjustAlpha(factor: Float): Int {
    // Scales the colour's existing alpha rather than replacing it, so alpha 200 at factor 0.5
    // gives 100, rounded to the nearest integer.
    val alpha = (Color.alpha(this) * factor).roundToInt()
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    return Color.argb(alpha, red, green, blue)
}

fun TextView.animateTextColor(@ColorRes from: Int, @ColorRes to: Int, duration: Long = ANIM_DURATION) {
    // ArgbEvaluator interpolates the resolved colours as packed ARGB ints and passes each step to
    // setTextColor.
    ObjectAnimator.ofObject(
        this,
        "textColor",
        ArgbEvaluator(),
        ContextCompat.getColor(context, from),
        ContextCompat.getColor(context, to),
    )
        .setDuration(duration)
        .start()
}

fun View.configureVisibility(show: Boolean = true) {
    // Uses GONE rather than INVISIBLE, so hidden views take no layout space.
    this.visibility = if (show) View.VISIBLE else View.GONE
}

fun Context.displayMetrics(): DisplayMetrics = resources.displayMetrics

fun View.hide() = this.configureVisibility(false)

fun ImageView.loadResource(imageResource: ImageResource) {
    load(
        parameter = imageResource.url,
        builder = {
            placeholder(imageResource.placeholder)
            error(imageResource.error)
        },
    )
}

fun TextView.setCompoundDrawablesColor(color: Int) {
    compoundDrawablesRelative.forEach {
        // mutate() keeps the tint off other users of the shared drawable state, and empty start,
        // top, end or bottom slots are skipped.
        it?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

fun TextView.setRating(score: Double) {
    // The text, text colour and icon tint all come from the same score, so the label and icons
    // match.
    val color = RatingUtils.getColor(context, score)
    text = RatingUtils.getText(context, score)
    setTextColor(color)
    setCompoundDrawablesColor(color)
}

fun TextView.setTextWithColor(text: String, @ColorRes color: Int) {
    this.text = text
    // Tints the background, not the text, with SRC_IN painting the colour over its opaque pixels.
    // The view needs a background for this to work.
    background.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}

fun View.show() {
    configureVisibility(true)
}
