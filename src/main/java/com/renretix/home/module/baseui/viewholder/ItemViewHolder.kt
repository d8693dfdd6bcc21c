/*
 * Base holder for data-bound RecyclerView rows. Subclasses implement bind, and clicks are
 * forwarded to an optional callback.
 */
package com.renretix.home.module.baseui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<T>(viewDataBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {

    /**
     * This is set by the owner; leaving it null turns clicks into no-ops.
     */
    var onClick: ItemClick<T>? = null

    fun onItemClick(item: T) {
        this.onClick?.onClick(item)
    }

    abstract fun bind(item: T, single: Boolean = false)

    class ItemClick<T>(val block: (item: T) -> Unit) {
        fun onClick(item: T) = block(item)
    }
}
