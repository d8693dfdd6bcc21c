/*
 * Asks the AccountValidationCoordinator whether the account is validated, passing the request's
 * origin through.
 */
package com.renretix.useraccount.v1.domain.actions

import com.renretix.useraccount.v1.domain.model.AccountValidationCoordinator
import io.reactivex.Single

class EnsureAccountIsValidated(private val coordinator: AccountValidationCoordinator) {
    operator fun invoke(origin: String): Single<Boolean> = coordinator.checkIfValidated(origin)
}
