/*
 * Wraps a single MenuProduct for display as one recent-product card.
 */
package com.renretix.shopdetail.cells.lastproducts

import com.renretix.models.models.shopping.product.MenuProduct

class LastProductViewModel(val menuProduct: MenuProduct)
