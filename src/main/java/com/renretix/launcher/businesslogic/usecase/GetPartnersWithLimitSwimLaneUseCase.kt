/*
 * Fetches partner shops for a swim-lane code and passes the limit straight to the repository,
 * which decides how the list is capped.
 */
package com.renretix.launcher.businesslogic.usecase

import com.renretix.launcher.businesslogic.entities.SwimLaneShop
import com.renretix.launcher.services.repositories.SwimLaneRepository

public class GetPartnersWithLimitSwimLaneUseCase(private val repository: SwimLaneRepository) {
    public suspend operator fun invoke(code: String, limit: Int): List<SwimLaneShop> =
        repository.getPartnersBySwimLaneCode(code, limit)
}
