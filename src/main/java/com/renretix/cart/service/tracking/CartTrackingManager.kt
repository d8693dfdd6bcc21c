/*
 * Tracking contract for cart toast impressions, either with a free toast type or with one of two
 * fixed delivery-fee types.
 */
package com.renretix.cart.service.tracking

interface CartTrackingManager {

    fun trackToastShown(toastType: String, screenName: String)

    fun trackToastShownAdded(screenName: String)

    fun trackToastShownDeleted(screenName: String)
}
