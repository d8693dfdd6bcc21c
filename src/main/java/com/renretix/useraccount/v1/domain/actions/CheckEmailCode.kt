/*
 * Checks an email verification code through EmailValidationService and emits the UserMetadata the
 * service returns for it.
 */
package com.renretix.useraccount.v1.domain.actions

import com.renretix.useraccount.v1.domain.model.EmailValidationService
import com.renretix.useraccount.v1.domain.model.UserMetadata
import io.reactivex.Single

class CheckEmailCode(private val emailValidationService: EmailValidationService) {
    operator fun invoke(code: String): Single<UserMetadata> = emailValidationService.check(code)
}
