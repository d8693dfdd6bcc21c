/*
 * Base holder for data-bound item views that routes item clicks through an optional ItemClick
 * wrapper; bind(item, block) delegates to the single-argument bind.
 */
package com.renretix.baseui.components.paging.adapter.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.KoinComponent

abstract class PagedItemViewHolder<T>(viewDataBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root), KoinComponent {

    var onClick: ItemClick<T>? = null

    open fun bind(item: T, block: (T: T) -> Unit) {
        bind(item)
    }

    abstract fun bind(item: T)

    fun onItemClick(item: T) {
        // Does nothing while onClick is null.
        onClick?.onClick(item)
    }

    class ItemClick<T>(val block: (T) -> Unit) {
        fun onClick(item: T) = block(item)
    }
}
