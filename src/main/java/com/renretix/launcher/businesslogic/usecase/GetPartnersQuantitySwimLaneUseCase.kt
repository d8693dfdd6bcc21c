/*
 * Returns the repository's partner count for the given swim-lane code unchanged.
 */
package com.renretix.launcher.businesslogic.usecase

import com.renretix.launcher.services.repositories.SwimLaneRepository

public class GetPartnersQuantitySwimLaneUseCase(private val repository: SwimLaneRepository) {
    public suspend operator fun invoke(code: String): Int = repository.getPartnerQuantity(code)
}
