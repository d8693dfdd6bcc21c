/*
 * Stores a deep-link coordinate in the pick-up repository; unlike the other use cases here it does
 * not suspend.
 */
package com.renretix.shoplist.businesslogic.usecases

import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.services.repositories.PickUpRepository

class SaveDeepLinkPoint(private val repository: PickUpRepository) {
        operator fun invoke(coordinate: Coordinate) =
            repository.setDeepLinkCoordinate(coordinate)
}
