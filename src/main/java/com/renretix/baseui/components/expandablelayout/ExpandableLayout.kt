/*
 * Expansion is driven by one fraction. expand and collapse start a 300 ms ValueAnimator from the
 * current fraction to 1 or 0. Each frame stores the new fraction and asks for a new layout, and
 * onMeasure then shows that share of the content's height. A new call cancels the running
 * animation and starts from wherever the fraction stopped, so turning back midway does not jump.
 */
package com.renretix.baseui.components.expandablelayout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * A container that shows its content expanded or collapsed, animating its height in between and
 * reporting each step (fraction 0 to 1 and state) to its listener.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnExpansionUpdateListener {
        fun onExpansionUpdate(expansionFraction: Float, state: Int)
    }

    private var listener: OnExpansionUpdateListener? = null
    private var animator: ValueAnimator? = null
    /**
     * Share of the content height shown: 0 when collapsed, 1 when expanded. It also decides
     * visibility.
     */
    private var fraction = 0f
    var state = COLLAPSED
        private set

    val isExpanded: Boolean get() = state == EXPANDING || state == EXPANDED

    init {
        visibility = GONE
    }

    fun setOnExpansionUpdateListener(listener: OnExpansionUpdateListener?) {
        this.listener = listener
    }

    fun expand() = animateTo(1f)

    fun collapse() = animateTo(0f)

    private fun animateTo(target: Float) {
        animator?.cancel()
        // Example: collapsing from fraction 0.4 targets 0 and is COLLAPSING. expand() when already
        // at 1 still counts as EXPANDING.
        state = if (target > fraction || target == 1f) EXPANDING else COLLAPSING
        animator = ValueAnimator.ofFloat(fraction, target).apply {
            duration = DURATION
            addUpdateListener { setFraction(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only a run that reached its target settles the state, since a cancelled run
                    // stops short of it. setFraction then reports the settled state once more.
                    if (fraction == target) {
                        state = if (target == 0f) COLLAPSED else EXPANDED
                        setFraction(target)
                    }
                }
            })
            start()
        }
    }

    private fun setFraction(value: Float) {
        fraction = value
        visibility = if (value == 0f) GONE else VISIBLE
        requestLayout()
        listener?.onExpansionUpdate(value, state)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: content measuring 200 px at fraction 0.25 is given a height of 50 px.
        setMeasuredDimension(measuredWidth, (measuredHeight * fraction).roundToInt())
    }

    companion object {
        const val COLLAPSED = 0
        const val COLLAPSING = 1
        const val EXPANDING = 2
        const val EXPANDED = 3
        private const val DURATION = 300L
    }
}
