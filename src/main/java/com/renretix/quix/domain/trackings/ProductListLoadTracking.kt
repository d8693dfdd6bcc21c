/*
 * Holds the values for a product-list load event; QuixTracking.trackingProductListLoaded reads
 * them, and each String getter returns its field passed through orNoSet rather than the raw stored
 * value.
 */
package com.renretix.quix.domain.trackings

import com.renretix.models.extensions.empty
import com.renretix.models.extensions.orNoSet

class ProductListLoadTracking {
    var productIds: String = String.empty()
        get() = field.orNoSet()
    var productSortingSelected: String = String.empty()
        get() = field.orNoSet()
    var productQuantityShown: Int = 0
    var productQuantityTotal: Int = 0
    var productPriceRange: String = String.empty()
        get() = field.orNoSet()
    var origin: String = String.empty()
        get() = field.orNoSet()
    var channel: String = String.empty()
        get() = field.orNoSet()
}
