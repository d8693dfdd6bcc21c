/*
 * Looks up one partner shop by swim-lane code and partner id through the repository, and returns
 * null whenever the repository does.
 */
package com.renretix.launcher.businesslogic.usecase

import com.renretix.launcher.businesslogic.entities.SwimLaneShop
import com.renretix.launcher.services.repositories.SwimLaneRepository

public class FindPartnerUseCase(private val repository: SwimLaneRepository) {
    public suspend operator fun invoke(code: String, partnerId: Long): SwimLaneShop? =
        repository.findPartnerById(code, partnerId)
}
