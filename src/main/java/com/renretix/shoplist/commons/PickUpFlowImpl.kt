/*
 * Routes both pick-up entry points to PickUpMapActivity.start: startPickUp passes only the
 * business type, while openMap also forwards a deep-link URL and a latitude/longitude pair.
 */
package com.renretix.shoplist.commons

import android.content.Context

import com.renretix.commons.flows.shopping.pickup.PickUpFlow
import com.renretix.shoplist.view.activities.PickUpMapActivity

class PickUpFlowImpl: PickUpFlow, PickUpInternalFlow {

    override fun startPickUp(context: Context, businessType: String) {
        PickUpMapActivity.start(context, businessType)
    }

    override fun openMap(context: Context, businessType: String, deepLinkUrl: String, lat: Double, lng: Double) {
        PickUpMapActivity.start(context, businessType, deepLinkUrl, lat, lng)
    }
}
