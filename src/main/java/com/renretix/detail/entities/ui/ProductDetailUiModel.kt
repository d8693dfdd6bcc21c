/*
 * Wraps a menu product with its click location, empty by default, and a navigate flag defaulting
 * to true.
 */
package com.renretix.detail.entities.ui

import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.product.MenuProduct

data class ProductDetailUiModel(
    val data: MenuProduct,
    val clickLocation: String = String.empty(),
    val navigate: Boolean = true,
)
