package com.renretix.useraccount.v1.domain.model

import io.reactivex.Single

/**
 * Tells which account validations the user has performed and which are still available.
 */
interface AccountValidationService {
    fun validate(): Single<AccountValidationStatus>

    fun validate(level: ValidationLevel): Single<AccountValidationStatus>
}
