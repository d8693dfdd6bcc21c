/*
 * Logs in with a token from a social provider. The token and the current country id form the
 * credentials, and the social type selects which login service call to make. The session is
 * updated from the logged user when that call succeeds.
 */
package com.renretix.useraccount.v2.domain.actions.login

import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.model.SocialCredentials
import com.renretix.useraccount.v2.domain.model.SocialType
import com.renretix.useraccount.v2.domain.service.CountryProvider
import com.renretix.useraccount.v2.domain.service.LoginService
import com.renretix.useraccount.v2.domain.service.UserSessionUpdater

import io.reactivex.Single

class SocialLogin(
    private val countryProvider: CountryProvider,
    private val loginService: LoginService,
    private val sessionUpdater: UserSessionUpdater
) {
    /**
     * The credentials are built, and the country id read, before the login call is chosen. The
     * session update runs only on a successful result.
     */
    operator fun invoke(socialToken: String, socialType: SocialType): Single<LoggedUser> {
        return findLoginService(socialType, createSocialCredentials(socialToken))
            .doOnSuccess { sessionUpdater.update(it) }
    }

    private fun findLoginService(socialType: SocialType, credentials: SocialCredentials): Single<LoggedUser> {
        // This when is returned as an expression and has no else branch, so it must cover every
        // SocialType. Adding a new SocialType value stops it compiling until a branch is added
        // here.
        return when (socialType) {
            SocialType.FACEBOOK -> loginWithFacebook(credentials)
            SocialType.GOOGLE -> loginWithGoogle(credentials)
        }
    }

    private fun loginWithFacebook(credentials: SocialCredentials) = loginService.loginWithFacebook(credentials)

    private fun loginWithGoogle(credentials: SocialCredentials) = loginService.loginWithGoogle(credentials)

    private fun createSocialCredentials(socialToken: String): SocialCredentials {
        return SocialCredentials(socialToken, getCountryId())
    }

    private fun getCountryId() = countryProvider.getCountryId()

}
