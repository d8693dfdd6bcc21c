/*
 * Computes item widths and paddings for horizontal lists. screenWidthWithoutPadding gives the
 * usable width, itemWidthFitScreenAndNumberOfItems divides it by a minimum item width to pick a
 * count, and itemWidthFitScreen splits the width evenly across that count. The end-padding helpers
 * add a margin only when a list holds exactly one item.
 */
package com.renretix.home.module.peyautils

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.DimenRes
import com.renretix.extensions.getScreenResolution
import com.renretix.home.R
import kotlin.math.floor

object ItemDisplayUtils {

    /**
     * The multiplication is truncated to an integer before dividing by 100, so 1080 px at 33.3f
     * gives 35964 / 100 = 359.
     */
    fun containerWidth(displayMetrics: DisplayMetrics, percentageWidth: Float) =
        ((displayMetrics.widthPixels * percentageWidth).toInt()) / 100

    /**
     * Only a single-item list gets the standard end margin; every other size, zero included, gets
     * 0.
     */
    fun getEndPadding(context: Context, size: Int): Int =
        if (size == 1) context.resources.getDimensionPixelSize(R.dimen.margin_standard) else 0

    fun isVisibleOnScreen(view: View?): Boolean {
        if (view == null) return false
        if (!view.isShown) return false

        // Screen size comes from the imported com.renretix.extensions helper, not from the one in
        // this package.
        val phoneDimension = view.context.getScreenResolution()
        val width = phoneDimension.x
        val height = phoneDimension.y

        val array = intArrayOf(0, 0)
        view.getLocationInWindow(array)
        // The top-left corner is compared against the screen size in pixels, and the far edges against zero.
        return array[0] < width && array[1] < height &&
            array[0] + view.width > 0 && array[1] + view.height > 0
    }

    @JvmOverloads
    fun itemWidthFitScreen(
        context: Context,
        displayMetrics: DisplayMetrics,
        @DimenRes screenPadding: Int,
        @DimenRes minItemWidth: Int,
        minNumberOfItems: Int = 0
    ): Int {
        // For example, a usable width of 1048 split into 3 items gives 349 px each, with the
        // integer remainder discarded.
        val (maxScreenWidth, numberOfItems) = itemWidthFitScreenAndNumberOfItems(
            context, displayMetrics, screenPadding, minItemWidth, minNumberOfItems
        )
        // At least one item is counted, so the division never divides by zero.
        return maxScreenWidth / numberOfItems
    }

    @JvmOverloads
    fun itemWidthFitScreenAndNumberOfItems(
        context: Context,
        displayMetrics: DisplayMetrics,
        @DimenRes screenPadding: Int,
        @DimenRes minItemWidth: Int,
        minNumberOfItems: Int = 0
    ): Pair<Int, Int> {
        val maxScreenWidth = screenWidthWithoutPadding(context, displayMetrics, screenPadding)
        // For example, 1080 px minus 16 px padding on each side leaves 1048, and a 300 px minimum
        // width fits 3 items.
        val maxNumberOfItems =
            maxScreenWidth / context.resources.getDimensionPixelSize(minItemWidth)
        val numberOfItems =
            (if (maxNumberOfItems < minNumberOfItems) minNumberOfItems else maxNumberOfItems).coerceAtLeast(1)
        return Pair(maxScreenWidth, numberOfItems)
    }

    fun screenWidthWithoutPadding(
        context: Context,
        displayMetrics: DisplayMetrics,
        @DimenRes screenPadding: Int
    ): Int {
        val padding = context.resources.getDimensionPixelSize(screenPadding)
        // The padding dimension is removed from both the left and right edges.
        return floor((displayMetrics.widthPixels - padding * 2).toDouble()).toInt()
    }

    /**
     * Same single-item rule, but the caller chooses the margin dimension.
     */
    fun getEndPadding(context: Context, size: Int, @DimenRes dimenRes: Int) =
        if (size == 1) context.resources.getDimensionPixelSize(dimenRes) else 0

}
