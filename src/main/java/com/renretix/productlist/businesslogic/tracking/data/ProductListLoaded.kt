/*
 * Loaded-list tracking event: the base class supplies every field, and the event defaults to
 * LOADED.
 */
package com.renretix.productlist.businesslogic.tracking.data

import com.renretix.productlist.businesslogic.tracking.attr.ProductListEvents

internal data class ProductListLoaded(
    private val _event: ProductListEvents = ProductListEvents.LOADED
) : ProductListEvent(
    event = _event
)
