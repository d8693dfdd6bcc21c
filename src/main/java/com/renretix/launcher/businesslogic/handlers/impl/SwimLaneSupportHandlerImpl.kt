/*
 * Converts legacy Swimlane models into domain SwimLane entities. It adds the current country code
 * and currency from the location repository.
 */
package com.renretix.launcher.businesslogic.handlers.impl

import com.renretix.launcher.businesslogic.entities.SwimLane
import com.renretix.launcher.businesslogic.handlers.SwimLaneSupportHandler
import com.renretix.launcher.extensions.asSwimLaneDomainCollection
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.shopping.shop.Swimlane

@Deprecated("support legacy swimLane model")
internal class SwimLaneSupportHandlerImpl(
    private val locationDataRepository: LocationDataRepository
) : SwimLaneSupportHandler {

    override fun map(swimLanes: List<Swimlane>): List<SwimLane> {
        // A null country code becomes an empty string through orEmpty, while currency is passed as
        // it is. Both are read on every call, so each mapping uses the current location values.
        return swimLanes.asSwimLaneDomainCollection(
            locationDataRepository.countryCode.orEmpty(),
            locationDataRepository.currency
        )
    }
}
