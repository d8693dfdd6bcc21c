/*
 * Base for paged second-layer category rows: subclasses supply onExpand and onCollapse, and bind
 * calls one of them after the plain bind.
 */
package com.renretix.detail.views.adapter.viewholder

import androidx.databinding.ViewDataBinding
import com.renretix.baseui.components.paging.adapter.viewholder.PagedItemViewHolder
import com.renretix.detail.entities.ui.BaseCategoryUiModel
import com.renretix.detail.entities.ui.CategoryUiModel

abstract class SecondLayerItemViewHolder<T : BaseCategoryUiModel, C : BaseCategoryUiModel>(
    protected val itemClick: SecondLayerItemOnClick<C>,
    binding: ViewDataBinding
) : PagedItemViewHolder<T>(binding) {

    abstract fun onCollapse(item: T)

    abstract fun onExpand(item: T)

    /**
     * The choice rests only on collapsable, for example collapsable = true calls onExpand(item)
     * and false calls onCollapse(item).
     */
    open fun bind(item: T, onClick: (item: CategoryUiModel, isSelected: Boolean) -> Unit) {
        bind(item)
        if (item.collapsable)
            onExpand(item)
        else
            onCollapse(item)
    }
}
