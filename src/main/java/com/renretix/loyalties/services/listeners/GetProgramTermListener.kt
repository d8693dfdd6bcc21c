/*
 * A request ends in exactly one of two calls: success with the terms, or error with the Throwable
 * and its ConnectionError.
 */
package com.renretix.loyalties.services.listeners

import com.renretix.models.errors.ConnectionError
import com.renretix.models.results.ProgramTermsResult

/**
 * Gets the answer of AllianceServiceHelper.getProgramTerms.
 */
interface GetProgramTermListener {
    fun success(result: ProgramTermsResult)

    fun error(e: Throwable, c: ConnectionError)
}
