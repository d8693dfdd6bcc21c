/*
 * Extension functions on Android views that switch visibility, fade or resize a view with
 * animators, measure how much of a view lies on screen, and attach listeners to text fields and a
 * spinner. The visibility helpers go through setVisible(Boolean), which maps false to GONE, so
 * hide, show, configureVisibility and toggleVisibility never give INVISIBLE; only setInvisible
 * does. The height animators start from measuredHeight, so the view must have been measured before
 * they run. ViewUtils forwards some of these functions as static methods for Java callers.
 */
package com.renretix.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import com.renretix.baseui.components.spinner.CustomSpinner
import com.renretix.utils.payment.CardUtils

fun View.animateAlphaGone(duration: Long = 300) {
    // animate() returns the view's shared ViewPropertyAnimator, so setListener here replaces any
    // listener an earlier call attached to that same animator.
    this.animate()
        .alpha(0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                this@animateAlphaGone.setGone()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                this@animateAlphaGone.setGone()
            }
        }).start()
}

/**
 * Alpha is not reset to 0 first, so on a view whose alpha is already 1 no fade is seen, only the
 * switch to VISIBLE.
 */
fun View.animateAlphaVisible(duration: Long = 300) {
    this.animate()
        .alpha(1f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                this@animateAlphaVisible.setVisible()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                this@animateAlphaVisible.setVisible()
            }
        }).start()
}

fun View.animateChangeHeight(height: Int? = null, duration: Long = 600) {
    val anim: ValueAnimator =
        ValueAnimator.ofInt(measuredHeight, height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
    anim.addUpdateListener { valueAnimator ->
        val valueIn: Int = valueAnimator.animatedValue as Int
        val params = layoutParams
        // Writing the same params object back through the layoutParams setter is what requests a
        // new layout; changing params.height alone would not resize the view on each frame.
        params.height = valueIn
        layoutParams = params
    }
    anim.setDuration(duration)
    anim.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            this@animateChangeHeight.setVisible()
        }
    })
    anim.start()
}

fun View.animateHeightGone() {
    // Shrinks from measuredHeight to 0 over a fixed 1000 ms and leaves visibility unchanged, so
    // the view stays VISIBLE with zero height; an unmeasured view animates from 0 to 0.
    val anim: ValueAnimator = ValueAnimator.ofInt(measuredHeight, 0)
    anim.addUpdateListener { valueAnimator ->
        val valueIn: Int = valueAnimator.animatedValue as Int
        val params = layoutParams
        params.height = valueIn
        layoutParams = params
    }
    anim.setDuration(1000)
    anim.start()
}

/**
 * Same steps as animateChangeHeight, with a default duration of 800 ms instead of 600 ms.
 */
fun View.animateHeightVisible(height: Int? = null, duration: Long = 800) {
    val anim: ValueAnimator =
        ValueAnimator.ofInt(measuredHeight, height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
    anim.addUpdateListener { valueAnimator ->
        val valueIn: Int = valueAnimator.animatedValue as Int
        val params = layoutParams
        params.height = valueIn
        layoutParams = params
    }
    anim.setDuration(duration)
    anim.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            this@animateHeightVisible.setVisible()
        }
    })
    anim.start()
}

/**
 * show = false gives GONE, so the view also gives up its layout space.
 */
fun View.configureVisibility(show: Boolean = true) {
    setVisible(show)
}

fun View.hide() = configureVisibility(false)

@JvmOverloads
fun View.isVisibleOnScreen(visibleThreshold: Float = 0.0f): Boolean {
    // Both INVISIBLE and GONE return false before any position or size is read.
    if (visibility != View.VISIBLE) return false
    val screenResolution = ContextUtils.getScreenResolution(context)
    val tempLocation = IntArray(2)
    getLocationOnScreen(tempLocation)
    val screenWidth = screenResolution.x
    val screenHeight = screenResolution.y
    val width = measuredWidth
    val height = measuredHeight
    val left = tempLocation[0]
    val right = tempLocation[0] + width
    val top = tempLocation[1]
    val bottom = tempLocation[1] + height
    // Example: on a 1080x1920 screen, a 400x200 view at (-100, 1800) spans 300 px across and 120
    // px down on screen, so 36000 of 80000 px are visible, ratio 0.45.
    val widthToDraw = Math.min(screenWidth, right) - Math.max(0, left)
    val heightToDraw = Math.min(screenHeight, bottom) - Math.max(0, top)
    val sArea = width * height
    val sVisible = Math.max(0, widthToDraw) * Math.max(0, heightToDraw)
    // A view with zero measured width or height returns false even at threshold 0, and because the
    // ratio is at most 1 and the test is strict, a threshold of 1.0 can never be met.
    return sArea != 0 && sVisible != 0 && sVisible / sArea.toFloat() > visibleThreshold
}

/**
 * Usage: view.layoutParams<ViewGroup.MarginLayoutParams> { topMargin = 8 }; a given newParams is
 * edited and set in place of the current params. The cast is unchecked, so T must match the params
 * type the parent assigned.
 */
fun <T : ViewGroup.LayoutParams> View.layoutParams(newParams: T? = null, run: T.() -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val params: T = newParams ?: layoutParams as T
    params.run()
    layoutParams = params
}

fun EditText.setCardTextChangeListener(exec: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // The listener removes itself before setText so the rewrite does not trigger
            // onTextChanged again and recurse, then re-adds itself once the cursor is moved.
            this@setCardTextChangeListener.removeTextChangedListener(this)
            // The brand is taken from s, the field's own text during this callback, and the
            // formatted result replaces the whole content.
            this@setCardTextChangeListener.setText(
                CardUtils.formatCardTextForBrand(
                    this@setCardTextChangeListener.text.toString(),
                    CardUtils.getCardProduct(s.toString())
                )
            )
            // setText puts the cursor at the start, so it is moved to the end to let typing
            // continue after the last character.
            this@setCardTextChangeListener.setSelection(this@setCardTextChangeListener.text.length)
            this@setCardTextChangeListener.addTextChangedListener(this)
            // exec runs on every change, deletions included, after the field has been reformatted.
            exec(s.toString())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    })
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun CustomSpinner.setItemSelectedListener() {
    onItemSelectedListener = object : AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
            // do nothing
        }

        override fun onItemSelected(
            adapter: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // do nothing
        }

        override fun onItemClick(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // do nothing
        }
    }
}

fun EditText.setRequestChangeListener() {
    this.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (view is EditText) {
            // Moves the cursor to the end on every focus change, both when focus is gained and
            // when it is lost.
            view.setSelection(this.text.length)
        }
    }
}

fun View.setVisible(visible: Boolean) {
    when {
        visible -> visibility = View.VISIBLE
        else -> visibility = View.GONE
    }
}

fun View.show() = configureVisibility(true)

/**
 * An INVISIBLE view counts as hidden and becomes VISIBLE; the result is the new state, true when
 * the view is now VISIBLE.
 */
fun View.toggleVisibility(): Boolean {
    configureVisibility(this.visibility != View.VISIBLE)
    return visibility == View.VISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * The view functions above under a class name, for callers that write ViewUtils.x(view).
 */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View) = view.setVisible()

    /**
     * visible = false gives GONE, not INVISIBLE, as with the extension it calls.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setGone(view: View) = view.setGone()

    @JvmStatic
    fun setInvisible(view: View) = view.setInvisible()

    @JvmStatic
    fun show(view: View) = view.show()

    /**
     * From Java, exec is passed as a Kotlin Function1 whose return value is Unit.
     */
    @JvmStatic
    fun setCardTextChangeListener(editText: EditText, exec: (String) -> Unit) =
        editText.setCardTextChangeListener(exec)
}
