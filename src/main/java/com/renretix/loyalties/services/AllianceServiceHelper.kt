/*
 * Passes a program-terms request to the alliances repository and relays the success or error
 * outcome to the listener set when the callback fires; if no listener is set, the outcome is
 * dropped.
 */
package com.renretix.loyalties.services

import com.renretix.loyalties.services.listeners.GetProgramTermListener
import com.renretix.models.errors.ConnectionError
import com.renretix.models.results.ProgramTermsResult
import com.renretix.servicecore.repositories.AlliancesRepository

class AllianceServiceHelper(private val alliancesRepository: AlliancesRepository) {

    var getProgramTermsListener: GetProgramTermListener? = null

    fun getProgramTerms(programId: String) {
        // The error callback's Boolean argument is discarded; the listener receives only the
        // throwable and the connection error.
        alliancesRepository.getProgramTerms(programId, { result: ProgramTermsResult ->
            getProgramTermsListener?.success(result)
        },
                { throwable: Throwable, connectionError: ConnectionError, b: Boolean ->
                    getProgramTermsListener?.error(throwable, connectionError)
                })
    }

}
