/*
 * Shows a horizontally scrolling strip of tabs, one per Vertical, with an underline view
 * (_binding.view) that slides under the selected tab and stretches to its width. loadVerticals is
 * the entry point: it rebuilds the tabs only when the list's contents change, and otherwise just
 * moves the selection by business type. A click runs a chain of animator callbacks: translateItem
 * starts the underline move and swaps the selected state, and when it ends moveItem scrolls the
 * strip to center the new tab. Only when that scroll ends does the new tab become current and
 * clicks work again. The from/to fields carry underline geometry between these steps, and restore
 * postpones the first selection to onMeasure when the tab had no width yet.
 */
package com.renretix.home.ui.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.renretix.home.R
import com.renretix.home.databinding.VerticalsScrollControlBinding
import com.renretix.models.models.utils.BusinessType
import com.renretix.home.network.Vertical

class VerticalsScrollTab : HorizontalScrollView {
    /**
     * Copy of the last loaded list, null before the first load; tabItems is built in the same
     * order, so index i of each refers to the same tab.
     */
    private var verticals: ArrayList<Vertical>? = null
    private var tabItems: MutableList<VerticalTabItem>? = null
    /**
     * Pixel size of one_standard_size, taken off a tab's measured width to get the underline
     * width.
     */
    private var padding = 0
    private var currentTabItem: VerticalTabItem? = null
    /**
     * businessType of the selected tab; a click on a tab with this type is ignored.
     */
    private var currentVertical: String? = null
    private var toScaleX = 0f
    private var fromScaleX = 0f
    private var toTransX = 0f
    private var fromTransX = 0f
    private lateinit var _binding: VerticalsScrollControlBinding
    /**
     * Set only when the delayed initial selection found a zero-width tab; onMeasure consumes it
     * and selectDefault clears it.
     */
    private var restore: RestoreOnMeasure? = null
    /**
     * Cleared by a click and set again only at the end of the scroll in moveItem, so clicks during
     * the animation chain are dropped.
     */
    private var clickeable = true
    /**
     * False until the first non-reselect selectDefault; after that the underline's x also gets
     * padding added.
     */
    private var firstLoadedFull = false
    private var tabClick: OnTabClick? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        _binding = VerticalsScrollControlBinding.inflate(LayoutInflater.from(context), this, true)
        padding = resources.getDimensionPixelSize(R.dimen.one_standard_size)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }

    fun loadVerticals(verticals: List<Vertical>?, currentVertical: String) {
        // A null or empty list resets the state to RESTAURANT and hides both this view and the
        // inner scroll.
        if (verticals != null && !verticals.isEmpty()) {
            if (shouldLoadTabs(verticals)) {
                // Clears the container and tabItems first, so a rebuild never duplicates tabs.
                restoreView(verticals, currentVertical)
                for (item in verticals) {
                    addVerticalItem(item)
                }
                setVisibility(VISIBLE)
                _binding.scroll.visibility = VISIBLE
                animateInitialSelectedItem(currentTabItem, false)
                // Jumps to the far end and then animates back to the start, which shows the user
                // that the strip scrolls.
                scrollRightAnimate(verticals.size)
            } else {
                // Same items: nothing is rebuilt, and the selection moves only if the current
                // vertical changed and some tab has that business type.
                verifyHasSameSelected(currentVertical)
            }
        } else {
            restoreView(ArrayList(), BusinessType.RESTAURANT.value)
            visibility = GONE
            _binding.scroll.visibility = GONE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The selected item had no width yet when first selected; finish the selection once measured
        if (restore != null) {
            toScaleX = (restore!!.item.measuredWidth - padding).toFloat()
            fromScaleX = toScaleX
            toTransX = 0f
            fromTransX = toTransX
            selectDefault(restore!!.item, restore!!.reselect)
        }
    }

    fun setTabClickListener(tabClick: OnTabClick) {
        this.tabClick = tabClick
    }

    private fun verifyHasSameSelected(currentVertical: String) {
        if (this.currentVertical != currentVertical) {
            // Matches by businessType and uses the same index into tabItems, which relies on both
            // lists keeping the same order.
            for (i in verticals!!.indices) {
                if (verticals!![i].businessType == currentVertical) {
                    selectInitialItem(tabItems!![i], verticals!![i])
                    return
                }
            }
        }
    }

    private fun selectInitialItem(item: VerticalTabItem, vertical: Vertical) {
        currentVertical = vertical.businessType
        animateSelectedItem(item)
    }

    private fun shouldLoadTabs(verticals: List<Vertical>): Boolean {
        return this.verticals == null || !hasSameItems(verticals)
    }

    private fun restoreView(verticals: List<Vertical>, currentVertical: String?) {
        this.verticals = ArrayList(verticals)
        tabItems = ArrayList()
        this.currentVertical = currentVertical
        _binding.container.removeAllViews()
        currentTabItem = null
        _binding.view.visibility = GONE
    }

    private fun addVerticalItem(vertical: Vertical) {
        val item = VerticalTabItem(context)
        item.bindView(vertical.name, vertical.image, vertical.businessType, vertical.isSelected)
        addListeners(item, vertical)
        // The first item added becomes the current tab, until the current vertical's item comes;
        // either is marked selected, whatever vertical.isSelected says.
        if (currentTabItem == null || vertical.businessType == currentVertical) {
            currentTabItem?.setItemDeselected()
            item.setItemSelected()
            currentTabItem = item
        }
        tabItems!!.add(item)
        _binding.container.addView(item)
    }

    private fun scrollRightAnimate(size: Int) {
        // A single tab has nothing to scroll, so no animation is posted.
        if (size <= 1) return
        Handler().postDelayed({
            val finalX = _binding.scroll.maxScrollAmount
            scrollTo(finalX, 0)
            animInitial(finalX, size)
        }, SHORT_ANIMATION_DURATION.toLong())
    }

    private fun animInitial(finalX: Int, size: Int) {
        Handler().postDelayed({
            // Duration grows with the tab count, for example 4 tabs give 4 × 300 = 1200 ms back to
            // scrollX 0.
            val animator = animateScroll(finalX, 0, size * ANIMATION_DURATION)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {}
            })
            animator.start()
        }, LARGE_ANIMATION_DELAY_START.toLong())
    }

    private fun animateInitialSelectedItem(item: VerticalTabItem?, reselect: Boolean) {
        _binding.view.visibility = GONE
        Handler().postDelayed({
            toScaleX = (item!!.measuredWidth - padding).toFloat()
            fromScaleX = toScaleX
            fromTransX = 0f
            toTransX = fromTransX
            // A width of 0 gives 0 − padding; with padding 16 that is −16. This means the tab is
            // not measured yet, so the selection is left to onMeasure.
            if (fromScaleX == -padding.toFloat()) {
                restore = RestoreOnMeasure(item, reselect)
                return@postDelayed
            }
            selectDefault(item, reselect)
        }, ANIMATION_DURATION.toLong())
    }

    private fun animateSelectedItem(item: VerticalTabItem) {
        setToData(item)
        translate(item)
    }

    private fun setFromData(view: View) {
        // Records where the underline starts for the next move; it is called only after a
        // selection has settled.
        fromTransX = view.x - verticalScrollbarPosition
        fromScaleX = (view.measuredWidth - resources.getDimensionPixelSize(R.dimen.one_standard_size)).toFloat()
    }

    private fun setToData(view: View) {
        // Target x and width for the underline; scaleItem reads toScaleX right after this.
        toTransX = view.x - scaleX
        toScaleX = (view.measuredWidth - resources.getDimensionPixelSize(R.dimen.one_standard_size)).toFloat()
    }

    private fun translate(new: VerticalTabItem) {
        translateItem(new, fromTransX, toTransX)
        scaleItem()
    }

    private fun translateItem(new: VerticalTabItem, from: Float, to: Float) {
        // Start swaps the selected look from the current tab to the new one; end hands over to
        // moveItem for scrolling.
        val animator = ObjectAnimator.ofFloat(_binding.view, "translationX", from, to)
        animator.duration = ANIMATION_DURATION.toLong()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                moveItem(new)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                currentTabItem!!.setItemDeselected()
                new.setItemSelected()
            }
        })
        animator.start()
    }

    private fun scaleItem() {
        // With no earlier width (0) or no change, the width is set at once. Otherwise it animates,
        // for example from 100 px to 140 px plus scale_size_1dp.
        if (fromScaleX == 0f || fromScaleX == toScaleX) {
            scale(toScaleX.toInt())
            _binding.view.visibility = VISIBLE
        } else {
            // The extra 1dp is added to the field itself, so it stays in toScaleX after the
            // animation.
            toScaleX += resources.getDimensionPixelSize(R.dimen.scale_size_1dp)
            val scaleValueAnimator = ValueAnimator.ofInt(fromScaleX.toInt(), toScaleX.toInt())
            scaleValueAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                scale(value)
            }
            scaleValueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    _binding.view.visibility = VISIBLE
                }
            })
            scaleValueAnimator.duration = ANIMATION_DURATION.toLong()
            scaleValueAnimator.start()
        }
    }

    private fun moveItem(new: VerticalTabItem) {
        // Both values are scroll positions that would center each tab in the strip.
        var from = calculateScrollXForTab(currentTabItem!!)
        val finalX = calculateScrollXForTab(new)
        if (from < finalX) {
            // Moving right with the old tab's left edge already scrolled past: the animation
            // starts from the present scroll position, so the strip does not jump back first.
            if (currentTabItem!!.left < scrollX) { // is tab hidden?
                from = scrollX
            }
        } else {
            // Moving left with the old tab out of view: from equals finalX, so the strip just sets
            // the final position with no visible travel.
            if (!currentTabItem!!.visibleItem()) { // is tab hidden?
                from = finalX
            }
        }
        val animator = animateScroll(from, finalX, 500)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The new tab becomes current only after scrolling, which is why currentTabItem
                // still points to the old tab during the move.
                setFromData(new)
                currentTabItem = new
                clickeable = true
            }
        })
        animator.start()
    }

    private fun scale(size: Int) {
        val params = _binding.view.layoutParams
        params.width = size
        _binding.view.layoutParams = params
    }

    private fun selectDefault(item: VerticalTabItem, reselect: Boolean) {
        restore = null
        if (reselect) {
            // A zero-length translation still fires the listener, so the selected state swaps and
            // moveItem scrolls to the tab.
            translateItem(item, 0f, 0f)
        } else {
            currentTabItem!!.setItemDeselected()
            item.setItemSelected()
            // Places the underline at the tab's offset from the first tab, for example 300 − 20 =
            // 280; on later loads padding is added.
            _binding.view.x = (if (firstLoadedFull) padding else 0).toFloat() + (item.left - tabItems!![0].left)
            firstLoadedFull = true
        }
        scaleItem()
        setFromData(item)
    }

    private fun addListeners(item: VerticalTabItem, vertical: Vertical) {
        item.setOnClickListener(
            OnClickListener {
                if (clickeable && vertical.businessType != currentVertical) {
                    clickeable = false
                    selectItem(item, vertical)
                    // The listener is told after the animation has started, and only for a real
                    // change of vertical.
                    if (tabClick != null) tabClick!!.selectTab(vertical)
                }
            },
        )
    }

    private fun selectItem(item: VerticalTabItem, vertical: Vertical) {
        currentVertical = vertical.businessType
        animateSelectedItem(item)
    }

    private fun calculateScrollXForTab(selectedChild: View): Int {
        val width = selectedChild.width
        // Centers the tab, for example left 400, width 100 in a 360-wide strip: 400 + 50 − 180 =
        // 270.
        val scrollOffset = selectedChild.left + width / 2 - this.width / 2

        return if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR) scrollOffset else scrollOffset
    }

    /**
     * Returns an unstarted animator that drives scrollX with FastOutSlowIn easing; callers add
     * listeners and start it.
     */
    private fun animateScroll(from: Int, to: Int, duration: Int): ValueAnimator {
        val animator = ValueAnimator()
        animator.setIntValues(from, to)
        val interpolator: TimeInterpolator = FastOutSlowInInterpolator()
        animator.interpolator = interpolator
        val mUpdateListener = object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val x = animation.animatedValue as Int
                scrollTo(x, 0)
            }
        }
        animator.addUpdateListener(mUpdateListener)
        animator.duration = duration.toLong()
        return animator
    }

    private fun VerticalTabItem.visibleItem(): Boolean {
        val scrollBounds = Rect()
        this@VerticalsScrollTab.getHitRect(scrollBounds)
        // True when any part of the tab is not clipped; the hit rect is passed in as the buffer
        // that the call fills.
        return this@visibleItem.getLocalVisibleRect(scrollBounds)
    }

    private fun hasSameItems(verticals: List<Vertical>): Boolean {
        for (vertical in verticals) {
            // Membership uses equals and ignores order, so [A, B] and [B, A] count as the same and
            // do not cause a rebuild.
            if (!this.verticals!!.contains(vertical)) {
                return false
            }
        }
        return verticals.size == this.verticals!!.size
    }

    private class RestoreOnMeasure(internal var item: VerticalTabItem, internal var reselect: Boolean)
    /**
     * Called when the user taps a tab whose vertical differs from the current one.
     */
    interface OnTabClick {
        fun selectTab(vertical: Vertical)
    }

    companion object {
        /**
         * All durations and delays are in milliseconds.
         */
        private const val ANIMATION_DURATION = 300
        private const val LARGE_ANIMATION_DELAY_START = 500
        private const val SHORT_ANIMATION_DURATION = 100
    }
}
