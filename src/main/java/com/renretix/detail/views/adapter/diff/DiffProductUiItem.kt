package com.renretix.detail.views.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import com.renretix.detail.entities.ui.ProductUiModel

/**
 * Both checks compare only ids, so an item whose id is unchanged counts as unchanged content and
 * is not rebound by a diff.
 */
object DiffProductUiItem : DiffUtil.ItemCallback<ProductUiModel>() {
    override fun areContentsTheSame(oldItem: ProductUiModel, newItem: ProductUiModel): Boolean =
        oldItem.id == newItem.id

    override fun areItemsTheSame(oldItem: ProductUiModel, newItem: ProductUiModel): Boolean =
        oldItem.id == newItem.id
}
