/*
 * Lists suggested products using ListAdapter, which diffs them with DiffProductUiItem. Each
 * product's type field serves as its view type. ProductItemViewHolderFactory both creates the
 * holder for that type and binds the product together with onItemClick.
 */
package com.renretix.detail.views.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.views.adapter.diff.DiffProductUiItem
import com.renretix.detail.views.adapter.viewholder.factory.ProductItemViewHolderFactory

class NoResultsSuggestionAdapter(
    private val onItemClick: ((ProductUiModel) -> Unit)
) : ListAdapter<ProductUiModel, RecyclerView.ViewHolder>(DiffProductUiItem) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ProductItemViewHolderFactory.bind(
            holder,
            getItem(position),
            onItemClick
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductItemViewHolderFactory.factory(parent, viewType)
    }
}
