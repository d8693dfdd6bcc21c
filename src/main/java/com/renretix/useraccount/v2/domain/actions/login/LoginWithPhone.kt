/*
 * Logs in by phone using a validation token already held in the repository. The token and the
 * given country id form the phone credentials, the session is updated on success, and callers
 * receive only the user from the logged result.
 */
package com.renretix.useraccount.v2.domain.actions.login

import com.renretix.useraccount.v2.domain.exceptions.ValidationTokenNotFoundException
import com.renretix.useraccount.v2.domain.model.CountryId
import com.renretix.useraccount.v2.domain.model.PhoneCredentials
import com.renretix.useraccount.v2.domain.model.User
import com.renretix.useraccount.v2.domain.model.ValidationToken
import com.renretix.useraccount.v2.domain.repository.ValidationTokenRepository
import com.renretix.useraccount.v2.domain.service.LoginService
import com.renretix.useraccount.v2.domain.service.UserSessionUpdater

import io.reactivex.Single

class LoginWithPhone(
    private val loginService: LoginService,
    private val validationTokenRepository: ValidationTokenRepository,
    private val userSessionUpdater: UserSessionUpdater
) {
    /**
     * The token lookup runs synchronously when invoke is called. A missing token therefore throws
     * ValidationTokenNotFoundException at once, rather than arriving as an error of the Single.
     */
    @Throws(ValidationTokenNotFoundException::class)
    operator fun invoke(countryId: Long): Single<User> = findToken()?.let { validationToken ->
        loginService.loginWithPhone(PhoneCredentials(validationToken, CountryId(countryId)))
            .doOnSuccess { userSessionUpdater.update(it) }
            .map { it.user }
    } ?: throw ValidationTokenNotFoundException()

    private fun findToken(): ValidationToken? {
        return validationTokenRepository.find()
    }
}
