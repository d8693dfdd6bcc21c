/*
 * Chooses shimmer layouts and view holders for product items from an integer span count or view
 * type, then routes binding to whichever concrete holder was created. A holder returned by factory
 * is later handed to bind with its item and click callback.
 */
package com.renretix.detail.views.adapter.viewholder.factory

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.renretix.detail.R
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.views.adapter.viewholder.DefaultProductItemViewHolder
import com.renretix.detail.views.adapter.viewholder.SmallProductItemViewHolder

@Suppress("MagicNumber")
internal object ProductItemViewHolderFactory {

    /**
     * A span count of 3 picks the three-item shimmer, and any other value, including 2, falls back
     * to the pair shimmer.
     */
    @LayoutRes
    fun shimmerLayout(spanCount: Int) = when (spanCount) {
        FEATURE_MORE_PRODUCT_SPAN_COUNT -> R.layout.item_three_product_shimmer
        else -> R.layout.item_pair_product_shimmer
    }

    /**
     * A viewType of 2 yields the small holder, and every other value, including 3, yields the
     * default holder.
     */
    fun factory(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        DEFAULT_SPAN_COUNT -> SmallProductItemViewHolder.from(parent)
        else -> DefaultProductItemViewHolder.from(parent)
    }

    fun bind(
        holder: RecyclerView.ViewHolder,
        item: ProductUiModel,
        onItemClick: (ProductUiModel) -> Unit,
    ) {
        // Holders of any other class are left unbound, because this when has no else branch.
        when (holder) {
            is DefaultProductItemViewHolder -> holder.bind(item, onItemClick)
            is SmallProductItemViewHolder -> holder.bind(item, onItemClick)
        }
    }

    private const val DEFAULT_SPAN_COUNT = 2
    private const val FEATURE_MORE_PRODUCT_SPAN_COUNT = 3
}
