/*
 * Adapts paged BaseItemUiModel items to RecyclerView rows, each drawn by a ComponentViewHolder
 * whose layout is picked by the item's typeOfCard. itemViewType returns that view type and,
 * through lastTypeOfCard, also swaps the loading footer's shimmer layout to match the most
 * recently seen card style. Binding stamps each model with its adapter position and passes
 * interactions to onItemClick for product items only. getSpan lets a grid layout give the footer
 * and model-less positions two columns.
 */
package com.renretix.productlist.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.paging.adapter.BasePagingDataAdapter
import com.renretix.baseui.databinding.ItemDefaultLoadingBinding
import com.renretix.productlist.R
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.businesslogic.entities.TypeOfCard
import com.renretix.productlist.view.adapter.diff.DiffProductItem
import com.renretix.productlist.view.adapter.viewholder.ComponentViewHolder
import com.renretix.productlist.view.uimodels.BaseItemUiModel
import com.renretix.productlist.view.uimodels.ProductListItemUiModel

internal class ProductsAdapter(
    private val onItemClick: (component: ProductListItemUiModel<ProductListItem>) -> Unit
) : BasePagingDataAdapter<BaseItemUiModel, ItemDefaultLoadingBinding>(DiffProductItem) {

    /**
     * Card type whose shimmer is installed, so the footer layout is reset only when the type
     * changes; it starts null, so the first non-null type always triggers a reset.
     */
    private var lastTypeOfCard: TypeOfCard? = null

    init {
        // The pair-row shimmer is the footer until an item with a card type is seen.
        setLoading(R.layout.item_pair_product_list_row_shimmer)
    }

    private fun isItemViewTypeFooter(position: Int) = super.isLoading(position)
    private fun setLoading(typeOfCard: TypeOfCard?) {
        when {
            // Null types and repeats leave the footer alone; for example GRID then LIST installs
            // the pair shimmer and then the list shimmer, and a second LIST does nothing.
            typeOfCard != null && typeOfCard != lastTypeOfCard -> {
                lastTypeOfCard = typeOfCard
                setLoading(
                    if (typeOfCard == TypeOfCard.PHOTO_LIST || typeOfCard == TypeOfCard.LIST) R.layout.item_list_row_shimmer
                    else R.layout.item_pair_product_list_row_shimmer
                )
            }
        }
    }

    /** The loading footer and items without a model span two columns. */
    fun getSpan(position: Int) = if (isItemViewTypeFooter(position)) 2 else itemByPosition(position)?.span ?: 2

    /**
     * Besides returning the view type, this updates the footer shimmer as a side effect; a
     * position without a model or card type falls back to the base class's view type.
     */
    override fun itemViewType(position: Int): Int {
        val typeOfCard = itemByPosition(position)?.typeOfCard
        setLoading(typeOfCard)
        return typeOfCard?.viewType ?: super.itemViewType(position)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        itemByPosition(position)?.let { component ->
            component.position = position
            if (holder is ComponentViewHolder) {
                // Interactions from items that are not products are dropped; the callback's
                // component shadows the outer one and is the model the view reports.
                holder.bind(component) { component ->
                    when {
                        // The cast relies on isProduct() matching ProductListItemUiModel.
                        component.isProduct() -> onItemClick(component as ProductListItemUiModel<ProductListItem>)
                    }
                }
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ComponentViewHolder.from(parent, viewType)
}
