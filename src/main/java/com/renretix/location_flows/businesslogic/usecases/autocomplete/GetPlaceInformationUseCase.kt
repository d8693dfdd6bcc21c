/*
 * Fetches one place's details by forwarding its identifier to the autocomplete repository and
 * returning that Result unchanged. The invoke operator lets callers call the instance directly.
 */
package com.renretix.location_flows.businesslogic.usecases.autocomplete

import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Place
import com.renretix.location_flows.services.repositories.AutoCompleteRepository
import com.renretix.location_flows.utils.wrappers.Result

class GetPlaceInformationUseCase(private val autoCompleteRepository: AutoCompleteRepository) {
    suspend operator fun invoke(placeId: String): Result<Place> {
        return autoCompleteRepository.getPlaceInformation(placeId)
    }
}
