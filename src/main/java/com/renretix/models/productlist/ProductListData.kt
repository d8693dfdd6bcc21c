/*
 * Describes one product list with a required title and product items; the other fields have
 * defaults, and subtitleIcon defaults to -1 rather than a drawable id.
 */
package com.renretix.models.productlist

import androidx.annotation.DrawableRes
import com.renretix.models.extensions.empty

data class ProductListData(
    val id: Long = 0,
    val title: String,
    val code: String = String.empty(),
    val product: List<ProductItem>,
    val subtitle: String = String.empty(),
    val imageUrl: String = String.empty(),
    @DrawableRes val subtitleIcon: Int = -1
)
