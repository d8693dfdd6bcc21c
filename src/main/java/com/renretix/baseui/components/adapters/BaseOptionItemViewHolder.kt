/*
 * Adds opacity helpers to option view holders so that disabled options are dimmed.
 */
package com.renretix.baseui.components.adapters

import android.view.View
import androidx.databinding.ViewDataBinding
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder

open class BaseOptionItemViewHolder<T : Option, V : ViewDataBinding>(protected val binding: V) : ItemViewHolder<T>(binding) {

    fun applyOpacity(opacity: Float, vararg views: View) {
        views.forEach { view -> view.alpha = opacity }
    }

    fun getOpacity(enabled: Boolean): Float {
        // Enabled rows are fully opaque, and disabled rows get 0.4 alpha.
        return if (enabled) 1f else 0.4f
    }
}
