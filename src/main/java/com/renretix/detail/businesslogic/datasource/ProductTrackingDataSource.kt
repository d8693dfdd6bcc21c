/*
 * Reports one add to cart event built from the given values.
 */
package com.renretix.detail.businesslogic.datasource

import com.renretix.detail.entities.tracking.AddCartEvent

interface ProductTrackingDataSource {
    fun addToCart(addCartEvent: AddCartEvent)
}
