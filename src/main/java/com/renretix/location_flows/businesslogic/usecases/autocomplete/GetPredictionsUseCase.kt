/*
 * Fetches autocomplete predictions for typed input by forwarding the input to the repository and
 * returning its Result as is.
 */
package com.renretix.location_flows.businesslogic.usecases.autocomplete

import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Prediction
import com.renretix.location_flows.services.repositories.AutoCompleteRepository
import com.renretix.location_flows.utils.wrappers.Result

class GetPredictionsUseCase(private val autoCompleteRepository: AutoCompleteRepository) {
    /**
     * withCurrentCoordinates defaults to true, so callers that omit it pass true through to the
     * repository.
     */
    suspend operator fun invoke(input: String, withCurrentCoordinates: Boolean = true) :
            Result<List<Prediction>> {
        return autoCompleteRepository.getPredictions(input, withCurrentCoordinates)
    }}
