/*
 * Logs in with email and password. It builds credentials using the provider's current country id,
 * calls the login service, and hands the logged user to the session updater once the login
 * succeeds.
 */
package com.renretix.useraccount.v2.domain.actions.login

import com.renretix.useraccount.v2.domain.model.EmailCredentials
import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.service.CountryProvider
import com.renretix.useraccount.v2.domain.service.LoginService
import com.renretix.useraccount.v2.domain.service.UserSessionUpdater

import io.reactivex.Single

class LoginWithEmail(
    private val loginService: LoginService,
    private val sessionUpdater: UserSessionUpdater,
    private val countryProvider: CountryProvider
) {

    operator fun invoke(email: String, password: String): Single<LoggedUser> {
        // The country id is read as soon as invoke is called, before anything subscribes to the
        // returned Single.
        val credentials = EmailCredentials(email, password, countryProvider.getCountryId())

        // doOnSuccess updates the session only when a success value is emitted. An error skips the
        // update and passes on to the caller.
        return loginService.loginWithEmail(credentials)
            .doOnSuccess { sessionUpdater.update(it) }
    }
}
