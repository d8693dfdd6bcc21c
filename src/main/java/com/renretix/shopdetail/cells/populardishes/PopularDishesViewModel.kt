/*
 * Wraps a single menu product as the model for one dish cell.
 */
package com.renretix.shopdetail.cells.populardishes

import com.renretix.models.models.shopping.product.MenuProduct

class PopularDishesViewModel(val menuProduct: MenuProduct)
