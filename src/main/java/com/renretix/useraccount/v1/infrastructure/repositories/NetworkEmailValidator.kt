/*
 * Runs email verification against the server in two calls: send asks for a code for an email
 * address, and check submits a code. Both build an EmailValidationClient through ApiClient on each
 * call. send also tags the request with the platform name derived from AppProperties.
 */
package com.renretix.useraccount.v1.infrastructure.repositories

import com.renretix.commons.properties.AppProperties
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v1.delivery.utils.getPlatformName
import com.renretix.useraccount.v1.domain.model.EmailValidationService
import com.renretix.useraccount.v1.domain.model.UserMetadata
import com.renretix.useraccount.v1.domain.model.VerificationCode
import com.renretix.useraccount.v1.infrastructure.apiClients.EmailValidationClient
import io.reactivex.Single

/**
 * An implementation of [EmailValidationService] that makes a request to the server.
 */
class NetworkEmailValidator(
    private val apiClient: ApiClient,
    private val appProperties: AppProperties
) : EmailValidationService {

    /**
     * The raw code is wrapped in VerificationCode as the request payload, and the server's
     * UserMetadata is returned without mapping.
     */
    override fun check(code: String): Single<UserMetadata> {
        return apiClient.create(
            EmailValidationClient::class,
            EmailValidationClient::checkCode
        ).checkCode(VerificationCode(code))
    }

    /**
     * The platform name from getPlatformName travels with the email inside UserMetadata; the
     * response is passed on untyped as Any.
     */
    override fun send(email: String): Single<Any> {
        return apiClient.create(
            EmailValidationClient::class,
            EmailValidationClient::sendCode
        ).sendCode(UserMetadata(email, getPlatformName(appProperties.getAppPlatform())))
    }
}
