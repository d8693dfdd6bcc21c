/*
 * Summarises a loaded recommendation as product-list tracking.
 */
package com.renretix.quix.infrastructure.extensions

import com.renretix.quix.domain.entities.Recommendation
import com.renretix.quix.domain.trackings.ProductListLoadTracking

internal fun Recommendation.asTracking() = ProductListLoadTracking().apply {
    // List toString form, e.g. ids a and b give "[a, b]".
    productIds = products.map { it.id }.toString()
    productQuantityShown = products.size
    // Equals the shown count, since all products are counted as shown.
    productQuantityTotal = products.size
    productSortingSelected = sorting
}
