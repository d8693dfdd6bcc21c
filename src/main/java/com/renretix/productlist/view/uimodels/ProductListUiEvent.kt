/*
 * One-off actions the product list screen emits: show a header, open a product detail, show a
 * placeholder for a business type, or finish.
 */
package com.renretix.productlist.view.uimodels

sealed class ProductListUiEvent {
    data class Header(val data: ProductListHeaderUiModel) : ProductListUiEvent()
    data class ProductDetail(val productId: Long, val shopId: Long) : ProductListUiEvent()
    data class PlaceHolder(val businessType: String) : ProductListUiEvent()
    object Finish : ProductListUiEvent()
}
