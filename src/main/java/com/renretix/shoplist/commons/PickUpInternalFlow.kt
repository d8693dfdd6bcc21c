package com.renretix.shoplist.commons

import android.content.Context

/**
 * Opens the pick-up map on a point, as the shop list's own links ask.
 */
interface PickUpInternalFlow {
    fun openMap(context: Context, businessType: String, deepLinkUrl: String, lat: Double, lng: Double)
}
