/*
 * Paged product list in which BasePagedListAdapter supplies the progress rows and item-type
 * detection. Real items are routed to ProductItemViewHolderFactory according to each product's
 * type. applyPagingIndicator sets the base adapter's loading layout to a shimmer layout built for
 * the given span count.
 */
package com.renretix.detail.views.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.components.paging.adapter.BasePagedListAdapter
import com.renretix.baseui.components.paging.adapter.isItem
import com.renretix.baseui.components.paging.adapter.isProgressType
import com.renretix.baseui.databinding.ItemDefaultLoadingBinding
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.views.adapter.diff.DiffProductUiItem
import com.renretix.detail.views.adapter.viewholder.factory.ProductItemViewHolderFactory

class ProductsAdapter(
    private val onItemClick: ((ProductUiModel) -> Unit)
) : BasePagedListAdapter<ProductUiModel, ItemDefaultLoadingBinding>(DiffProductUiItem) {

    fun applyPagingIndicator(spanCount: Int) {
        setLoading(ProductItemViewHolderFactory.shimmerLayout(spanCount))
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position).run {
            if (isItem(this)) {
                // A null item keeps the base item type instead of a product type.
                getItem(position)?.type ?: this
            } else {
                this
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When getItem returns null, nothing is bound and super.onBindViewHolder is not called.
        getItem(position)?.let {
            ProductItemViewHolderFactory.bind(holder, it, onItemClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Progress types are created by the base adapter, which holds the loading layout set
        // through setLoading. Every other type goes to the factory.
        return if (isProgressType(viewType)) {
            super.onCreateViewHolder(parent, viewType)
        } else {
            ProductItemViewHolderFactory.factory(parent, viewType)
        }
    }
}
