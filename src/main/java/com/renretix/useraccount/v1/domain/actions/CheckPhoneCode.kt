/*
 * Checks a code sent to a phone number by delegating to PhoneValidationService, and emits the
 * string it returns.
 */
package com.renretix.useraccount.v1.domain.actions

import com.renretix.useraccount.v1.domain.model.PhoneValidationService
import io.reactivex.Single

class CheckPhoneCode(private val phoneValidationService: PhoneValidationService) {
    operator fun invoke(phone: String, code: String): Single<String> = phoneValidationService.check(phone, code)
}
