/*
 * Implements LoginService by building an AuthClient through ApiClient and sending the credential
 * fields to it. Each login method chooses an AuthClient member reference and hands it to
 * createClient. It then calls the matching endpoint with a token, or with email and password, plus
 * the numeric id unwrapped from the country. The LoginResponse that comes back is turned into a
 * LoggedUser by the shared LoggedUserMapper.
 */
package com.renretix.useraccount.v2.infrastructure.services

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v2.domain.model.EmailCredentials
import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.model.PhoneCredentials
import com.renretix.useraccount.v2.domain.model.SocialCredentials
import com.renretix.useraccount.v2.domain.service.LoginService
import com.renretix.useraccount.v2.infrastructure.apiClients.AuthClient
import com.renretix.useraccount.v2.infrastructure.model.LoginResponse
import com.renretix.useraccount.v2.infrastructure.services.mapper.LoggedUserMapper
import io.reactivex.Single
import kotlin.reflect.KAnnotatedElement

internal class ApiLoginService(
        private val apiClient: ApiClient,
        private val loggedUserMapper: LoggedUserMapper
) : LoginService {

    /**
     * A fresh AuthClient is created on every call, and nothing is cached between logins.
     */
    override fun loginWithPhone(credentials: PhoneCredentials): Single<LoggedUser> {
        return createClient(AuthClient::loginWithPhone)
                .loginWithPhone(credentials.token.value, credentials.countryId.id)
                .mapToLoggedUser()
    }

    override fun loginWithEmail(credentials: EmailCredentials): Single<LoggedUser> {
        return createClient(AuthClient::loginWithEmail)
                .loginWithEmail(credentials.email, credentials.password, credentials.countryId.id)
                .mapToLoggedUser()
    }

    override fun loginWithFacebook(credentials: SocialCredentials): Single<LoggedUser> {
        return createClient(AuthClient::loginWithFacebook)
                .loginWithFacebook(credentials.token, credentials.countryId.id)
                .mapToLoggedUser()
    }

    override fun loginWithGoogle(credentials: SocialCredentials): Single<LoggedUser> {
        return createClient(AuthClient::loginWithFacebook)
                .loginWithGoogle(credentials.token, credentials.countryId.id)
                .mapToLoggedUser()
    }

    /**
     * The mapper runs only when the request Single emits; a request error passes through to the
     * subscriber without being mapped.
     */
    private fun Single<LoginResponse>.mapToLoggedUser(): Single<LoggedUser> {
        return this.map { loggedUserMapper.loggedUserFrom(it) }
    }

    /**
     * The reference is passed to create together with the AuthClient class; the cast throws
     * ClassCastException if create returns anything that is not an AuthClient.
     */
    private fun createClient(caller: KAnnotatedElement): AuthClient {
        return apiClient.create(AuthClient::class, caller) as AuthClient
    }
}
