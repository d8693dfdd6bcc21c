/*
 * Handles pick-up deep links: each method wraps the Uri in PickUpNavArg, checks whether the link
 * fits its target screen, and only then reads the current coordinates and starts that screen. The
 * returned Boolean tells the caller whether the link was handled. A null Uri or a failed check
 * returns false and touches neither the location repository nor the flows.
 */
package com.renretix.shoplist.navigation.controller

import android.content.Context
import android.net.Uri
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.models.extensions.empty
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.usecases.SaveDeepLinkPoint
import com.renretix.shoplist.commons.PickUpInternalFlow
import com.renretix.shoplist.navigation.argument.PickUpNavArg

class PickUpNav(
    private val shopDetailFlows: ShopDetailFlows,
    private val pickUpInternalFlow: PickUpInternalFlow,
    private val saveDeepLinkPoint: SaveDeepLinkPoint,
    private val locationDataRepository: LocationDataRepository
) : PickUpNavigationController {

    override fun openMap(context: Context, uri: Uri?): Boolean {
        val pickupArg = uri?.let { PickUpNavArg(it) }
        return if (pickupArg?.supportMapDeepLink() == true) {
            val currentCoordinates = locationDataRepository.currentCoordinates
            // The whole link url goes along with the business type and the device position, so the
            // map flow receives the raw query too.
            pickUpInternalFlow.openMap(
                context,
                pickupArg.businessType,
                pickupArg.url,
                currentCoordinates.lat,
                currentCoordinates.lng
            )
            true
        } else {
            false
        }
    }

    override fun openShopDetail(context: Context, uri: Uri?): Boolean {
        val pickupArg = uri?.let { PickUpNavArg(it) }
        return if (pickupArg?.supportShopDetailPickUpMode() == true) {
            val currentCoordinates = locationDataRepository.currentCoordinates
            // The current position is stored before the shop detail starts, using the same
            // coordinates read just above.
            saveDeepLinkPoint(Coordinate(currentCoordinates.lat, currentCoordinates.lng))
            shopDetailFlows.startShopDetail(
                context,
                pickupArg.shopId,
                String.empty(),
            ) {
                // pickUp is always true at this point because supportShopDetailPickUpMode required
                // it, and the origin is tagged pickup_deep_link.
                withPickUp(pickupArg.pickUp)
                    .withOrigin(PICKUP_DEEP_LINK)
            }
            true
        } else {
            false
        }
    }

    companion object {
        private const val PICKUP_DEEP_LINK = "pickup_deep_link"
    }
}
