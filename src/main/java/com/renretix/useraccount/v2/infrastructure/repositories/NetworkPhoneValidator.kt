/*
 * Implements the domain PhoneValidationService: each method asks apiClient to create a
 * PhoneValidationClient for one method reference, then calls that method and returns its Rx
 * result. Nothing is cached between calls, so every request goes through apiClient.create again.
 * Only the WhatsApp path reads the session's country.
 */
package com.renretix.useraccount.v2.infrastructure.repositories

import com.renretix.commons.properties.SessionProperties
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v2.domain.model.PhoneValidationService
import com.renretix.useraccount.v2.domain.model.ValidationToken
import com.renretix.useraccount.v2.infrastructure.apiClients.PhoneValidationClient
import com.renretix.useraccount.v2.infrastructure.model.CodeViaSMSRequest
import com.renretix.useraccount.v2.infrastructure.model.CodeViaWhatsAppRequest
import com.renretix.useraccount.v2.infrastructure.model.ValidateCodeRequest

import io.reactivex.Completable
import io.reactivex.Single

class NetworkPhoneValidator(
    private val apiClient: ApiClient,
    private val sessionProperties: SessionProperties
) : PhoneValidationService {

    /**
     * Sends the phone and code, then wraps the response's validationToken in the domain
     * ValidationToken; a client error skips the map and reaches the Single unchanged.
     */
    override fun check(phone: String, code: String): Single<ValidationToken> =
        apiClient.create(
            PhoneValidationClient::class,
            PhoneValidationClient::checkCode
        )
            .checkCode(phone, ValidateCodeRequest(code))
            .map { ValidationToken(it.validationToken) }

    override fun sendViaSMS(phone: String): Completable =
        apiClient.create(
            PhoneValidationClient::class,
            PhoneValidationClient::sendCodeViaSMS
        ).sendCodeViaSMS(CodeViaSMSRequest(phone))

    /**
     * countryId is read from sessionProperties on each call, so the session's current country goes
     * with every WhatsApp send.
     */
    override fun sendViaWhatsApp(phone: String): Completable =
        apiClient.create(
            PhoneValidationClient::class,
            PhoneValidationClient::sendCodeViaWhatsApp
        ).sendCodeViaWhatsApp(CodeViaWhatsAppRequest(phone, sessionProperties.countryId))
}
