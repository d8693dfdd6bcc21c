package com.renretix.launcher.businesslogic.usecase

import com.renretix.launcher.services.repositories.SwimLaneRepository

public class GetPartnersQuantitySwimLaneUseCase(private val repository: SwimLaneRepository) {
    /**
     * There is no fallback here: a null count from the repository is returned unchanged.
     */
    public suspend operator fun invoke(code: String): Int? = repository.getPartnerQuantity(code)
}
