/*
 * An AppBarLayout behavior whose scrolling is controlled by a flag. While isShouldScroll is false,
 * which is the default, it refuses nested scrolls and drags on the bar, so the bar stays where it
 * is. setScrollBehavior(true) restores the standard AppBarLayout.Behavior handling.
 */
package com.renretix.baseui.components.header.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class CollapsingAppBarLayoutBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
    AppBarLayout.Behavior(context, attrs) {
    private var isShouldScroll: Boolean = false

    fun setScrollBehavior(shouldScroll: Boolean) {
        this.isShouldScroll = shouldScroll
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Axes and type are ignored; returning false stops this behavior from getting the nested
        // scroll callbacks for that scroll.
        return isShouldScroll
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, event: MotionEvent): Boolean {
        return if (isShouldScroll) {
            super.onTouchEvent(parent, child, event)
        } else {
            // Returning false leaves touch drags on the bar itself unhandled, so they do not move
            // it.
            false
        }
    }
}
