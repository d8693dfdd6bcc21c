package com.renretix.baseui.components.recyclerview.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins around the items of a vertical list, in pixels: the top one only above the first item, so
 * consecutive items are separated by the bottom margin alone.
 */
class ItemMarginVerticalDecorator(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) top else 0
    }
}
