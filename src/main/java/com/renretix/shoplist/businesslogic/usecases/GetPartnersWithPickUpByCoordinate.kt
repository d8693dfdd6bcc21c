/*
 * Fetches pick-up partners for a business type around a given coordinate, passing the shared
 * offset 0 and max 50; the nullable result comes straight from the repository.
 */
package com.renretix.shoplist.businesslogic.usecases

import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.entities.domain.PickupDistance
import com.renretix.shoplist.services.repositories.PickUpRepository

class GetPartnersWithPickUpByCoordinate(private val repository: PickUpRepository) : PickUpUseCase() {

    suspend operator fun invoke(businessType: String, coordinate: Coordinate): PickupDistance? =
            repository.getPartners(businessType, coordinate, DEFAULT_OFFSET, DEFAULT_MAX)
}
