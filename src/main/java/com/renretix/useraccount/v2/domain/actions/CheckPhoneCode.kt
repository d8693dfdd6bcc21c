/*
 * Verifies a code sent to a phone and, when the check succeeds, stores the returned validation
 * token in the token repository for later registration and login lookups.
 */
package com.renretix.useraccount.v2.domain.actions

import com.renretix.useraccount.v2.domain.model.PhoneValidationService
import com.renretix.useraccount.v2.domain.model.ValidationToken
import com.renretix.useraccount.v2.domain.repository.ValidationTokenRepository

import io.reactivex.Single

class CheckPhoneCode(
    private val phoneValidationService: PhoneValidationService,
    private val validationTokenRepository: ValidationTokenRepository
) {
    operator fun invoke(phone: String, code: String): Single<ValidationToken> {
        return phoneValidationService.check(phone, code)
            .doOnSuccess { validationTokenRepository.put(it) }
    }
}
