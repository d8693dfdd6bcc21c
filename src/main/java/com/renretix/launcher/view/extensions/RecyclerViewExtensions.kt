/*
 * Helpers for RecyclerView: resolving strings through a holder's context, replaying a layout
 * animation, and installing a grid layout manager with per-position span sizes.
 */
package com.renretix.launcher.view.extensions

import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.launcher.R

fun RecyclerView.ViewHolder.getString(@StringRes res : Int) =
    itemView.context.getString(res)

internal fun RecyclerView.runLayoutAnimation(@AnimRes anim: Int = R.anim.layout_animation_fall_down_affordable) {
    layoutAnimation = AnimationUtils.loadLayoutAnimation(context, anim)
    // Rebinding every item gives the newly loaded layout animation children to run over on the
    // next layout pass.
    adapter?.notifyDataSetChanged()
    scheduleLayoutAnimation()
}

/**
 * By default each item spans the full spanCount, so with 2 spans there is one item per line; any
 * existing layout manager is replaced.
 */
internal fun RecyclerView.setDistribution(gridDistribution: GridDistribution, reverseLayout: Boolean = false, spanSize: (Int) -> Int = {gridDistribution.spanCount}) {
    layoutManager =GridLayoutManager(context, gridDistribution.spanCount, gridDistribution.orientation, reverseLayout).also { manager ->
        manager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return spanSize(position)
            }
        }
    }
}
