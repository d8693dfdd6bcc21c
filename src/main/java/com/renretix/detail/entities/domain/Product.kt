/*
 * Pairs product and shop ids with a MenuProduct that may be absent.
 */
package com.renretix.detail.entities.domain

import com.renretix.models.extensions.notNull
import com.renretix.models.models.shopping.product.MenuProduct

data class Product(
    val id: Long,
    val shopId: Long,
    val data: MenuProduct?,
) {

    /**
     * Success depends only on data passing notNull.
     */
    val isSuccess: Boolean
        get() = data.notNull()
}
