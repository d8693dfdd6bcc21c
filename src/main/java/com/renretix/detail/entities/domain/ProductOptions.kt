/*
 * Pairs product and shop ids with an options result that may be absent.
 */
package com.renretix.detail.entities.domain

import com.renretix.models.extensions.notNull
import com.renretix.models.results.GetProductOptionsByProductIDResult

data class ProductOptions(
    val id: Long,
    val shopId: Long,
    val data: GetProductOptionsByProductIDResult?,
) {

    /**
     * Through safeCount, null data or a null option list gives 0.
     */
    val count: Int get() = data.safeCount()

    /**
     * Success depends only on data passing notNull.
     */
    val isSuccess: Boolean
        get() = data.notNull()
}
