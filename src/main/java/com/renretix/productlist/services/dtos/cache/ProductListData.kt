/*
 * Cache form of a product list; id is a var so the cache can assign its generated key after
 * conversion.
 */
package com.renretix.productlist.services.dtos.cache

import androidx.annotation.DrawableRes
import com.renretix.models.extensions.empty

data class ProductListData(
    var id: Long = 0L,
    val title: String,
    val imageUrl: String,
    @DrawableRes val subtitleIcon: Int = -1,
    val subtitle: String = String.empty(),
    val product: List<ProductData> = listOf()
) {
    var code: String = String.empty()
}
