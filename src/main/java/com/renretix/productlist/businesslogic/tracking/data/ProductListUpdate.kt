/*
 * Updated-list tracking event: adds an action string to the base fields and always reports
 * UPDATED.
 */
package com.renretix.productlist.businesslogic.tracking.data

import com.renretix.models.extensions.empty
import com.renretix.models.extensions.orNoSet
import com.renretix.productlist.businesslogic.tracking.attr.ProductListEvents
import com.renretix.productlist.businesslogic.tracking.data.track.ProductListUpdatedEventTrack

internal data class ProductListUpdate(
    var action: String = String.empty()
) : ProductListEvent(
    event = ProductListEvents.UPDATED
), ProductListUpdatedEventTrack {

    /**
     * Equality and copy of this data class cover only action, not the inherited fields.
     */
    override fun action() = action.orNoSet()
}
