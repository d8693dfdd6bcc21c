/*
 * Contract for product-list analytics, covering generic events, updated lists, product clicks and
 * choice-screen openings.
 */
package com.renretix.productlist.businesslogic.tracking

import com.renretix.productlist.businesslogic.tracking.data.ProductListClicked
import com.renretix.productlist.businesslogic.tracking.data.track.ProductListEventTrack
import com.renretix.productlist.businesslogic.tracking.data.track.ProductListUpdatedEventTrack

interface ProductListTracker {
    fun trackEvent(data: ProductListEventTrack)
    /**
     * By default a loaded event takes the generic path, so implementers only need to override
     * trackEvent.
     */
    fun trackLoaded(data: ProductListEventTrack) = trackEvent(data)
    fun trackUpdated(data: ProductListUpdatedEventTrack)
    fun trackProductClick(data: ProductListClicked)
    fun trackProductChoiceOpened(origin: String)
}
