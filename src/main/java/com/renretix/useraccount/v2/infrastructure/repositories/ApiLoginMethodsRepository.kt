/*
 * Looks up which login methods a user has, given an email, a phone validation token and a country
 * id, by calling the login-methods client. An HTTP error whose JSON body carries the
 * NON_ASSOCIATED_USR code is turned into an ordinary response with password set to false. Any
 * other error is passed on unchanged. Every response, fetched or recovered, then goes through the
 * same mapping to social, password or no methods.
 */
package com.renretix.useraccount.v2.infrastructure.repositories

import com.google.gson.Gson
import com.renretix.servicecore.internal.model.WSError
import com.renretix.useraccount.v2.domain.model.LoginMethods
import com.renretix.useraccount.v2.domain.model.PasswordMethod
import com.renretix.useraccount.v2.domain.model.SocialMethods
import com.renretix.useraccount.v2.domain.model.SocialType
import com.renretix.useraccount.v2.domain.model.ValidationToken
import com.renretix.useraccount.v2.domain.model.WithoutMethods
import com.renretix.useraccount.v2.domain.repository.LoginMethodsRepository
import com.renretix.useraccount.v2.infrastructure.apiClients.LoginMethodsClient
import com.renretix.useraccount.v2.infrastructure.model.FoundLoginMethodsResponse
import com.renretix.useraccount.v2.infrastructure.model.LoginMethodsResponse
import io.reactivex.Single
import retrofit2.HttpException
import java.util.Locale

internal class ApiLoginMethodsRepository(
    private val loginMethodsClient: LoginMethodsClient,
    private val gson: Gson
) : LoginMethodsRepository {

    companion object {
        /**
         * Error code that means the user has no login methods. It is treated as a normal answer,
         * not a failure.
         */
        const val NON_LOGIN_METHODS = "NON_ASSOCIATED_USR"
    }

    override fun findBy(
        email: String,
        phoneToken: ValidationToken,
        countryId: Long
    ): Single<LoginMethods> {
        // The error handler sits before map so that a recovered response is mapped exactly like
        // one that came from the server.
        return loginMethodsClient.find(phoneToken.value, email, countryId)
            .onErrorResumeNext { createOnErrorFlow(it) }
            .map { mapToLoginMethods(it.loginMethods) }
    }

    private fun createNonLoginMethodsResponse() =
        FoundLoginMethodsResponse(LoginMethodsResponse(false))

    /**
     * Only an HttpException whose body parses to NON_ASSOCIATED_USR is recovered. A body that
     * cannot be parsed gives a null code, so the original error is rethrown.
     */
    private fun createOnErrorFlow(error: Throwable): Single<FoundLoginMethodsResponse> = when (error) {
        is HttpException -> when (getPeyaErrorCode(error)) {
            NON_LOGIN_METHODS -> Single.just(createNonLoginMethodsResponse())
            else -> Single.error(error)
        }
        else -> Single.error(error)
    }

    /**
     * Each social string is compared case-insensitively with the SocialType constant names.
     * Uppercasing uses Locale.ENGLISH so that the device locale cannot change the letters. Unknown
     * names are dropped, so a non-empty social list can still yield an empty methods list.
     */
    private fun createSocialMethods(response: LoginMethodsResponse) =
        SocialMethods(
            methods = response.social
                .mapNotNull { socialMethod ->
                    SocialType
                        .values()
                        .find { socialType ->
                            socialType.name == socialMethod.uppercase(Locale.ENGLISH)
                        }
                }
        )

    /**
     * runCatching turns any failure to read or parse the error body, including a null result, into
     * a null code.
     */
    private fun getPeyaErrorCode(exception: HttpException): String? =
        runCatching { parseHttpException(exception).code }.getOrNull()

    /**
     * Social methods take priority: a non-empty social list wins even when password is true.
     */
    private fun mapToLoginMethods(response: LoginMethodsResponse): LoginMethods {
        return when {
            response.social.isNotEmpty() -> createSocialMethods(response)
            response.password -> PasswordMethod
            else -> WithoutMethods
        }
    }

    /**
     * Reading errorBody().string() consumes the body, so it can only be read once per exception.
     */
    private fun parseHttpException(exception: HttpException): WSError =
        gson.fromJson(exception.response()?.errorBody()?.string(), WSError::class.java)
}
