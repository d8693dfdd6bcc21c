/*
 * Extension helpers for Android views: visibility switches, fade and scale animations, input masks
 * and listeners on edit texts, and a measure of how much of a view lies on screen. The fade
 * helpers deliver their end callback through onEndAnimation, which sets the animation's only
 * listener. The listener helpers assign the view's focus or touch listener, so they replace
 * whatever listener was there before.
 */
package com.renretix.baseui.extensions

import android.content.res.Resources
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText
import com.renretix.baseui.components.views.edittext.mask_watcher.MaskWatcher
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.models.extensions.empty

import kotlin.math.max
import kotlin.math.min

private const val ZERO_VISIBILITY = 0.0f
const val HIDE_ANIM_VALUE = 350L
private const val CARD_FORM_MASK_DATE = "##/##"
private const val CARD_FORM_MASK_NUMBER = "#### #### #### ####"

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Returns the new state: true when the view was GONE or INVISIBLE and is now shown, false when it
 * was VISIBLE and is now GONE.
 */
fun View.toggleVisibility(): Boolean {
    return if (visibility == View.VISIBLE) {
        setGone()
        false
    } else {
        setVisible()
        true
    }
}

fun View.isVisible(): Boolean = this.visibility == View.VISIBLE

fun View.isNotVisible(): Boolean = this.visibility != View.VISIBLE

fun AppCompatActivity.replaceFragment(fragment: Fragment, layout: Int) =
    ActivityUtils.addFragmentToActivity(
        supportFragmentManager,
        fragment,
        layout
    )

fun View.fadeIn(durationMillis: Long = HIDE_ANIM_VALUE, callback: () -> Unit = {}) {
    val fadeInAnimation = AlphaAnimation(ZERO_VISIBILITY, 1.0f)
    fadeInAnimation.duration = durationMillis
    // fillAfter keeps the final alpha once the animation ends, but the view's visibility property
    // is never changed by either fade.
    fadeInAnimation.fillAfter = true
    fadeInAnimation.onEndAnimation(callback)
    startAnimation(fadeInAnimation)
}

fun View.fadeOut(durationMillis: Long = HIDE_ANIM_VALUE, callback: () -> Unit = {}) {
    val fadeOutAnimation = AlphaAnimation(1.0f, ZERO_VISIBILITY)
    fadeOutAnimation.duration = durationMillis
    fadeOutAnimation.fillAfter = true
    fadeOutAnimation.onEndAnimation(callback)
    startAnimation(fadeOutAnimation)
}

fun View.animateScaleIn(show: Boolean = true) {
    // Scales only vertically, from zero to full height; pivot type 1 is relative to the view
    // itself, so with pivots at 0 it grows down from the top edge.
    val scaleAnimation = ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, 1, -0.0f, 1, -0.0f)
    scaleAnimation.apply {
        fillAfter = true
        duration = 800
    }
    startAnimation(scaleAnimation)
    // The animation starts in both cases; when show is false the view is set GONE at once, so the
    // animation is not seen.
    show.takeIf { it }?.run {
        setVisible()
    } ?: setGone()
}

fun View.getScreenWidth(): Int {
    // Reads the system display metrics, so the result is the same for every view.
    return Resources.getSystem().displayMetrics.widthPixels
}

fun TextView.loadAndSetVisible(value: String?) {
    // A null value hides the view, while an empty string still shows it.
    value?.run {
        text = this
        setVisible()
    } ?: setGone()
}

fun EditText.availableText(): String {
    // Yields an empty string when the text is null or empty.
    return text?.isNotEmpty()?.takeIf { it }?.run { text.toString() } ?: String.empty()
}

// True when the on-screen share of the view's measured area is above visibleThreshold.
@JvmOverloads
fun View.isVisibleOnScreen(visibleThreshold: Float = 0f): Boolean {
    // isInLayout is true while a layout pass runs, and the check reports false then.
    if (visibility != View.VISIBLE || isInLayout) return false

    val context = this.context
    val screenResolution: Point = context.getScreenResolution()
    val viewLocation = IntArray(2)
    getLocationOnScreen(viewLocation)

    val screenWidth = screenResolution.x
    val screenHeight = screenResolution.y
    val viewLeft = viewLocation[0]
    // Uses the measured size, which can differ from the size last drawn.
    val viewRight = viewLocation[0] + measuredWidth
    val viewTop = viewLocation[1]
    val viewBottom = viewLocation[1] + measuredHeight

    // Example: screen 1080 wide, view at left -100 with width 400, so right is 300 and the width
    // on screen is 300 - 0 = 300.
    val wConstraint = min(screenWidth, viewRight) - max(0, viewLeft)
    val hConstraint = min(screenHeight, viewBottom) - max(0, viewTop)

    val allView = measuredWidth * measuredHeight
    // A negative extent means no overlap and is clamped to 0.
    val visibleViewArea = max(0, wConstraint) * max(0, hConstraint)
    val visibilityResult = visibleViewArea.toFloat() / allView

    // Continuing the example with height 200 fully on screen: 60000 / 80000 = 0.75. A zero area
    // returns false before the ratio is used.
    return if (allView != 0 && visibleViewArea != 0) visibilityResult > visibleThreshold else false
}

fun EditText.dateFormat() {
    // Each call adds another watcher, so calling this twice stacks two masks.
    addTextChangedListener(MaskWatcher(CARD_FORM_MASK_DATE, null))
}

fun EditText.cardFormat() {
    addTextChangedListener(MaskWatcher(CARD_FORM_MASK_NUMBER, null))
}

fun EditText.onFocusLost(event: () -> Unit) {
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            event()
        }
    }
}

fun AlphaAnimation.onEndAnimation(callback: () -> Unit) {
    // Replaces any listener already set on this animation.
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            callback()
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })
}

// Treats a touch released over the end drawable area as a click.
fun TextInputEditText.drawableEndClick(clickEvent: () -> Unit) {
    setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // event.x is relative to the view, and totalPaddingRight includes the end
                // drawable's width plus padding. Returning true consumes the release, so the
                // normal click is not triggered.
                if (event.x >= (this@drawableEndClick.width - this@drawableEndClick.totalPaddingRight)) {
                    clickEvent()
                    return true
                }
            }
            return false
        }
    })
}

fun <T : ViewGroup.LayoutParams> View.layoutParams(
    newParams: T? = null,
    action: T.() -> Unit
) {
    // When newParams is null, the view's current params are cast to T, and action then changes
    // them in place.
    val params = newParams ?: layoutParams as T
    action(params)
    // Reassigning the params applies the changes made in action.
    layoutParams = params
}
