/*
 * Fetches the account validation status with the service's validate overload that takes no
 * ValidationLevel.
 */
package com.renretix.useraccount.v1.domain.actions

import com.renretix.useraccount.v1.domain.model.AccountValidationService
import com.renretix.useraccount.v1.domain.model.AccountValidationStatus
import io.reactivex.Single

class GetAccountValidationStatus(private val accountValidationService: AccountValidationService) {
    operator fun invoke(): Single<AccountValidationStatus> = accountValidationService.validate()
}
