/*
 * Links an email-and-password account: credentials, the current country and the stored validation
 * token go to the link service, and the session is updated with the returned user once the Single
 * succeeds. Country and token are read fresh on every call.
 */
package com.renretix.useraccount.v2.domain.actions.linkaccount

import com.renretix.useraccount.v2.domain.exceptions.ValidationTokenNotFoundException
import com.renretix.useraccount.v2.domain.model.CountryId
import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.model.PasswordCredentials
import com.renretix.useraccount.v2.domain.model.ValidationToken
import com.renretix.useraccount.v2.domain.repository.ValidationTokenRepository
import com.renretix.useraccount.v2.domain.service.CountryProvider
import com.renretix.useraccount.v2.domain.service.LinkAccountService
import com.renretix.useraccount.v2.domain.service.UserSessionUpdater

import io.reactivex.Single

class LinkPasswordAccount(
        private val linkAccountService: LinkAccountService,
        private val validationTokenRepository: ValidationTokenRepository,
        private val countryProvider: CountryProvider,
        private val sessionUpdater: UserSessionUpdater
) {

    /**
     * This is not cached, so each access asks the provider again and a country change between
     * calls is picked up.
     */
    private val countryId: CountryId
        get() = countryProvider.getCountryId()

    /**
     * This is read while invoke builds its arguments, so a missing token throws synchronously from
     * invoke instead of arriving as a Single error.
     */
    private val validationTokenOrThrowException: ValidationToken
        get() = validationTokenRepository.find()
                ?: throw ValidationTokenNotFoundException()

    operator fun invoke(email: String, pass: String): Single<LoggedUser> {
        return linkAccountService.linkPasswordAccount(
                PasswordCredentials(email, pass),
                countryId,
                validationTokenOrThrowException
        ).doOnSuccess { loggedUser ->
            sessionUpdater.update(loggedUser)
        }
    }
}
