/*
 * Requests a verification code by SMS for the phone; it completes with no value once the service
 * does.
 */
package com.renretix.useraccount.v1.domain.actions

import com.renretix.useraccount.v1.domain.model.PhoneValidationService
import io.reactivex.Completable

class SendCodeViaSMS(private val phoneValidationService: PhoneValidationService) {
    operator fun invoke(phone: String): Completable = phoneValidationService.sendViaSMS(phone)
}
