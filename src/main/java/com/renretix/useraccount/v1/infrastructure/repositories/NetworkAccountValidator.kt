/*
 * Fetches the signed-in user's account validation status from the server and maps it to the domain
 * model. validate reads the user id from UserProperties, builds an AccountValidationClient through
 * ApiClient, and passes each response through convertFromDto. convertFromDto turns the performed
 * and available name lists into ValidationMethod values by way of addToList.
 */
package com.renretix.useraccount.v1.infrastructure.repositories

import android.util.Log
import com.renretix.commons.properties.UserProperties
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v1.domain.model.AccountValidationService
import com.renretix.useraccount.v1.domain.model.AccountValidationStatus
import com.renretix.useraccount.v1.domain.model.UnauthorizedException
import com.renretix.useraccount.v1.domain.model.ValidationLevel
import com.renretix.useraccount.v1.domain.model.ValidationMethod
import com.renretix.useraccount.v1.infrastructure.apiClients.AccountValidationClient
import com.renretix.useraccount.v1.infrastructure.model.UserValidationStatusResponse
import io.reactivex.Single
import java.util.Locale

/**
 * An implementation of [AccountValidationService] that makes a request to the server.
 */
internal class NetworkAccountValidator(
    private val apiClient: ApiClient,
    private val userProperties: UserProperties,
) : AccountValidationService {

    // Unknown validation names are logged and skipped.
    private fun addToList(
        validationList: MutableList<ValidationMethod>,
        validation: String
    ) {
        try {
            // Upper-casing with Locale.ROOT turns a name such as "abc" into "ABC" the same way on
            // every device locale, so the valueOf lookup does not depend on locale-specific letter
            // rules.
            validationList.add(ValidationMethod.valueOf(validation.uppercase(Locale.ROOT)))
        } catch (illegalArgumentEx: IllegalArgumentException) {
            Log.e(NetworkAccountValidator::class.simpleName, illegalArgumentEx.toString())
        }
    }

    /**
     * Both lists keep the server's order and any duplicates. An empty DTO list gives an empty
     * domain list, and names that fail lookup are left out, so a result list can be shorter than
     * its input.
     */
    private fun convertFromDto(dto: UserValidationStatusResponse): AccountValidationStatus {
        val performed = mutableListOf<ValidationMethod>()
        dto.performed.forEach {
            addToList(performed, it)
        }
        val available = mutableListOf<ValidationMethod>()
        dto.available.forEach {
            addToList(available, it)
        }
        return AccountValidationStatus(performed, available)
    }

    override fun validate(): Single<AccountValidationStatus> {
        // With no stored user id, this returns an UnauthorizedException error without building a
        // client. Otherwise the id is sent as a Long, and each response is converted by
        // convertFromDto.
        return userProperties.userId()?.let { userId ->
            apiClient.create(
                AccountValidationClient::class,
                AccountValidationClient::getValidationStatus
            ).getValidationStatus(userId.toLong()).map { response -> convertFromDto(response) }
        } ?: Single.error(UnauthorizedException())
    }

    override fun validate(level: ValidationLevel): Single<AccountValidationStatus> {
        return Single.error(Throwable("Not implemented"))
    }
}
