/*
 * Computes pixel sizes for laying out items from the display width and dimension resources, and
 * tells whether a view's window position falls within the real display size. Widths come from the
 * injected DisplayMetrics, while visibility checks read the real display size through the
 * WindowManager obtained from the context. The methods share no mutable state, so they can be
 * called in any order.
 */
package com.renretix.baseui.utils

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.annotation.DimenRes
import com.renretix.baseui.R
import org.koin.core.KoinComponent

class ItemDisplayUtils(
    private val context: Context,
    private val displayMetrics: DisplayMetrics
) : KoinComponent {

    /**
     * Fills a fresh Point on each call with the real display size, so the result reflects the
     * current display rather than a cached value.
     */
    private fun getScreenResolution(): Point {
        val windowManager: WindowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point
    }

    fun containerWidth(percentageWidth: Float): Int {
        // Expects a percentage on a 0 to 100 scale and multiplies before dividing, so precision is
        // lost only once: 1080 px at 50f gives 54000 / 100 = 540.
        return ((displayMetrics.widthPixels * percentageWidth).toInt()) / TOTAL_WIDTH_PERCENT
    }

    /**
     * Full-size items get the fixed one_standard_size dimension as end padding, and all other
     * items get 0; the overload further down takes the dimension as a parameter.
     */
    fun getEndPadding(isFullSize: Boolean): Int {
        return if (isFullSize) {
            context.resources.getDimensionPixelSize(R.dimen.one_standard_size)
        } else {
            0
        }
    }

    /**
     * Null or not-shown views count as not visible. Otherwise the view's top-left corner, in
     * window coordinates, is compared with the real display size, which includes system bar areas,
     * and its far edges with zero.
     */
    fun isVisibleOnScreen(view: View?): Boolean {
        if (view != null && view.isShown) {
            val point = getScreenResolution()
            val width = point.x
            val height = point.y

            val location = IntArray(2)
            view.getLocationInWindow(location)
            val x = location[FIRST_POSITION]
            val y = location[SECOND_POSITION]
            // The view counts as visible while any part of it overlaps the range from zero to the
            // display size on both axes.
            return x < width && y < height && x + view.width > 0 && y + view.height > 0
        }
        return false
    }

    @JvmOverloads
    fun itemWidthFitScreen(
        @DimenRes screenPadding: Int,
        @DimenRes minItemWidth: Int,
        minNumberOfItems: Int = MINIMUM_NUMBER_OF_ITEMS
    ): Int {
        // Padding is subtracted on both sides first, so items share only the inner width.
        val widthWithoutPadding = screenWidthWithoutPadding(screenPadding)
        // Integer division gives how many minimum-width items fit; any remainder is dropped.
        val possibleItems =
            widthWithoutPadding / context.resources.getDimensionPixelSize(minItemWidth)

        // With the default minimum of 0, a minimum item width larger than the screen gives 0
        // items, which is raised to 1 so the division below stays valid.
        val numberOfItems: Int =
            (if (possibleItems < minNumberOfItems) minNumberOfItems else possibleItems).coerceAtLeast(1)

        // For example, 1000 px of inner width with a 300 px minimum gives 3 items, each 333 px
        // wide.
        return widthWithoutPadding / numberOfItems
    }

    fun screenWidthWithoutPadding(@DimenRes screenPadding: Int): Int {
        val padding = context.resources.getDimensionPixelSize(screenPadding)
        // The padding is doubled for the start and end edges: 1080 px with 40 px padding leaves
        // 1000 px.
        return Math.floor(displayMetrics.widthPixels.toDouble() - TWO_ITEMS * padding).toInt()
    }

    fun getEndPadding(isFullSize: Boolean, @DimenRes paddingRes: Int): Int {
        return if (isFullSize) {
            context.resources.getDimensionPixelSize(paddingRes)
        } else {
            0
        }
    }

    companion object {
        private const val TOTAL_WIDTH_PERCENT = 100
        private const val FIRST_POSITION = 0
        private const val SECOND_POSITION = 1
        private const val MINIMUM_NUMBER_OF_ITEMS = 0
        private const val TWO_ITEMS = 2
    }
}
