/*
 * Holds the current upselling offer (candidate menu products, branded product ids, logo and title)
 * and filters out products the cart already contains. setUpSellingMenuProduct replaces the whole
 * offer at once. getUpsellingList then compares the stored products with the cart items by product
 * id.
 */
package com.renretix.cart

import com.renretix.cart.productlist.CartProductUiModel
import com.renretix.models.models.shopping.product.MenuProduct

import javax.inject.Inject

class UpSellingManager @Inject constructor() {
    var brandedProducts: MutableList<Long>? = null
    var logo: String? = null
    var title: String? = null
    private var upSellingMenuProducts: MutableList<MenuProduct>? = null

    fun setUpSellingMenuProduct(menuProducts: MutableList<MenuProduct>?, brandedProducts: MutableList<Long>?, logo: String? = null, title: String? = null) {
        // The previous lists are cleared before they are replaced, which also empties them for
        // anything else still holding those list objects.
        this.upSellingMenuProducts?.clear()
        this.upSellingMenuProducts = menuProducts
        this.brandedProducts?.clear()
        this.brandedProducts = brandedProducts
        this.title = title
        this.logo = logo
    }

    /**
     * Always returns a new list, which is empty when either the cart list or the stored products
     * are null. For example, stored products with ids 1, 2 and 3 and a cart holding product 2 give
     * products 1 and 3, in stored order.
     */
    fun getUpsellingList(cartProductViewModels: List<CartProductUiModel>?): List<MenuProduct> {
        val filteredList = ArrayList<MenuProduct>()
        cartProductViewModels?.let { cartProductUiModels ->
            upSellingMenuProducts?.let { menuProducts ->
                for (menuProduct in menuProducts) {
                    val isAlreadyInList = cartProductUiModels.any { cartProductUiModel -> cartProductUiModel.cartItemProduct.productId == menuProduct.id }
                    if (!isAlreadyInList) {
                        filteredList.add(menuProduct)
                    }
                }
            }
        }
        return filteredList
    }
}
