/*
 * Wraps a product click as a function object that forwards the clicked item to the fragment's view
 * model.
 */
package com.renretix.productlist.view.fragments

import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.view.uimodels.ProductListItemUiModel

class ProductClickHandler(private val fragment: ProductListFragment) : (ProductListItemUiModel<ProductListItem>) -> Unit {
    override fun invoke(it: ProductListItemUiModel<ProductListItem>) {
        // The view model is read on each click, not captured when the handler is created.
        fragment.viewModel.onProductClick(it)
    }
}
