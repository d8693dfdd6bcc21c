package com.renretix.detail.views.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import com.renretix.detail.entities.ui.ProductUiModel

/**
 * Items are matched by id and contents are compared by equality, so an item whose data changed
 * under the same id is rebound by a diff.
 */
object DiffProductUiItem : DiffUtil.ItemCallback<ProductUiModel>() {
    override fun areContentsTheSame(oldItem: ProductUiModel, newItem: ProductUiModel): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: ProductUiModel, newItem: ProductUiModel): Boolean =
        oldItem.id == newItem.id
}
