/*
 * Tells DiffUtil how to match paged items: identity needs both identifiers equal, and content
 * equality is left to the model's own areContentsTheSame.
 */
package com.renretix.productlist.view.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.renretix.productlist.view.uimodels.BaseItemUiModel

object DiffProductItem : DiffUtil.ItemCallback<BaseItemUiModel>() {
    override fun areItemsTheSame(oldItem: BaseItemUiModel, newItem: BaseItemUiModel): Boolean {
        val hasSamePrimaryIdentifier = oldItem.primaryIdentifier == newItem.primaryIdentifier
        val hasSameSecondaryIdentifier = oldItem.secondaryIdentifier == newItem.secondaryIdentifier
        // Items that share only one identifier count as different items, so their row is replaced
        // rather than rebound.
        return hasSamePrimaryIdentifier && hasSameSecondaryIdentifier
    }

    override fun areContentsTheSame(oldItem: BaseItemUiModel, newItem: BaseItemUiModel) =
        oldItem.areContentsTheSame(newItem)
}
