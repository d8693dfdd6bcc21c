/*
 * Fetches pick-up partners for a business type from the repository, always with offset 0, max 50
 * and no coordinate.
 */
package com.renretix.shoplist.businesslogic.usecases

import com.renretix.shoplist.businesslogic.entities.domain.PickupDistance
import com.renretix.shoplist.services.repositories.PickUpRepository

class GetPartnersWithPickUp(private val repository: PickUpRepository) : PickUpUseCase() {

    suspend operator fun invoke(businessType: String): PickupDistance? =
            repository.getPartners(businessType, DEFAULT_OFFSET, DEFAULT_MAX)
}
