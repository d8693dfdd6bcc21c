/*
 * Draws a horizontal divider drawable under each visible RecyclerView child and reserves its
 * height as bottom spacing. getItemOffsets makes room below every item, and onDrawOver paints the
 * divider into that room after the children are drawn.
 */
package com.renretix.baseui.components.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.R

class ItemDividerHelper : RecyclerView.ItemDecoration {
    private var mDivider: Drawable? = null
    // Left inset of the divider, added to the parent's left padding
    private var valueInPixels = 0
    private var skipLastItem = false

    constructor(context: Context) {
        mDivider = ContextCompat.getDrawable(
            context,
            R.drawable.item_divider_shape
        )
        // getDimension returns a float, and toInt truncates it, unlike the rounding
        // getDimensionPixelSize in the next constructor.
        valueInPixels = context.resources.getDimension(R.dimen.one_standard_size).toInt()
    }

    constructor(context: Context, @DimenRes dimenRes: Int) {
        mDivider = ContextCompat.getDrawable(
            context,
            R.drawable.item_divider_shape
        )
        valueInPixels = context.resources.getDimensionPixelSize(dimenRes)
    }

    constructor(context: Context, valueInPixels: Int, skipLastItem: Boolean) {
        mDivider = ContextCompat.getDrawable(
            context,
            R.drawable.item_divider_shape
        )
        this.valueInPixels = valueInPixels
        this.skipLastItem = skipLastItem
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every item, including the last, gets bottom space equal to the drawable's intrinsic
        // height; the !! throws if the drawable is null.
        outRect.set(0, 0, 0, mDivider!!.intrinsicHeight)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft + valueInPixels
        val dividerRight = parent.width - parent.paddingRight
        // With skipLastItem, the last attached child gets no divider; for example, childCount 0
        // with skipLastItem gives an empty range, 0 until -1.
        for (i in 0 until (if (skipLastItem) parent.childCount - 1 else parent.childCount)) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as? RecyclerView.LayoutParams
            if (params is RecyclerView.LayoutParams) {
                // The divider starts below the child's bottom margin; for example, bottom 100 and
                // margin 8 put its top at 108.
                val dividerTop: Int = child.bottom + params.bottomMargin
                val dividerBottom = dividerTop + (mDivider?.intrinsicHeight ?: 0)

                mDivider?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                mDivider?.draw(c)
            }
        }
    }
}
