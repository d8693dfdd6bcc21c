/*
 * Implements PhoneValidationService by sending phone-verification requests through clients built
 * from ApiClient. Each call reads the current user id from UserProperties and places it in the
 * request body. Sending a code (by SMS or WhatsApp) and checking it are separate calls. Only check
 * returns data: the phone number from the server's response.
 */
package com.renretix.useraccount.v1.infrastructure.repositories

import com.renretix.commons.properties.SessionProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v1.domain.model.PhoneValidationService
import com.renretix.useraccount.v1.infrastructure.apiClients.PhoneValidationClient
import com.renretix.useraccount.v1.infrastructure.model.CodeViaSMSRequest
import com.renretix.useraccount.v1.infrastructure.model.CodeViaWhatsAppRequest
import com.renretix.useraccount.v1.infrastructure.model.ValidateCodeRequest
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Accesses the network to interact with the phone validation API.
 */
class NetworkPhoneValidator(
    private val apiClient: ApiClient,
    private val userProperties: UserProperties,
    private val sessionProperties: SessionProperties
) : PhoneValidationService {

    /**
     * Emits the phone field of the server's response rather than the phone passed in. A user id
     * must be set: otherwise !! throws NullPointerException while the request is being built,
     * before any Single is returned.
     */
    override fun check(phone: String, code: String): Single<String> {
        // A fresh client is created on each call, given the method reference that the call then
        // uses.
        val client = apiClient.create(PhoneValidationClient::class, PhoneValidationClient::checkCode)
        return client.checkCode(
            phone,
            ValidateCodeRequest(
                userId = userProperties.userId()!!,
                code = code
            )
        ).map { it.phone }
    }

    override fun sendViaSMS(phone: String): Completable {
        val client = apiClient.create(PhoneValidationClient::class, PhoneValidationClient::sendCodeViaSMS)
        return client.sendCodeViaSMS(
            CodeViaSMSRequest(
                userId = userProperties.userId()!!,
                phoneNumber = phone
            )
        )
    }

    /**
     * Unlike the SMS path, the WhatsApp request also carries the session's country id.
     */
    override fun sendViaWhatsApp(phone: String): Completable {
        val client = apiClient.create(PhoneValidationClient::class, PhoneValidationClient::sendCodeViaWhatsApp)
        return client.sendCodeViaWhatsApp(
            CodeViaWhatsAppRequest(
                userId = userProperties.userId()!!,
                phoneNumber = phone,
                countryId = sessionProperties.getCountryId()
            )
        )
    }

}
