/*
 * View helpers for colour parsing, data-binding inflation and grid item margins. setGridMargin
 * halves the margin on the edge shared with the neighbouring column.
 */
package com.renretix.productlist.view.extensions

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager

internal fun String?.getSafeColor(@ColorInt color: Int): Int {
    return try {
        // Any parse failure, including a null receiver, is caught and returns the fallback colour.
        Color.parseColor(this)
    } catch (e: Exception) {
        color
    }
}

internal fun <V : ViewDataBinding> ViewGroup.inflate(@LayoutRes layout: Int, attach: Boolean = false): V {
    return DataBindingUtil.inflate<V>(LayoutInflater.from(context), layout, this, attach)
}

internal fun ConstraintLayout.setGridMargin(position: Int, @DimenRes margin: Int, span: Int = 2) {
    // Non-grid layout params become null, so every later assignment is skipped.
    val params = layoutParams as? GridLayoutManager.LayoutParams
    val pixelSize = context.resources.getDimensionPixelSize(margin)
    // With a 16px margin and span 2, position 0 gets start 8 and end 16, and position 1 gets start
    // 16 and end 8.
    if (position % span == 0) {
        params?.marginStart = pixelSize / span
        params?.marginEnd = pixelSize
    } else {
        params?.marginStart = pixelSize
        params?.marginEnd = pixelSize / span
    }
    if (params != null) {
        // The params are reassigned so the view picks up the changed margins.
        layoutParams = params
    }
}
