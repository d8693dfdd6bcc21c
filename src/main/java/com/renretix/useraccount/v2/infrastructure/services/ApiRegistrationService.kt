/*
 * Registers a user through RegistrationClient and turns the server's LoginResponse into a
 * LoggedUser, so a successful registration also yields a logged-in user. registerUser builds the
 * request from the UserRegistration, sends it, and maps the result with the same LoggedUserMapper
 * that login uses.
 */
package com.renretix.useraccount.v2.infrastructure.services

import com.renretix.useraccount.v2.domain.actions.UserRegistration
import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.service.RegistrationService
import com.renretix.useraccount.v2.infrastructure.apiClients.RegistrationClient
import com.renretix.useraccount.v2.infrastructure.model.LoginResponse
import com.renretix.useraccount.v2.infrastructure.model.RegisterUserByEmailRequest
import com.renretix.useraccount.v2.infrastructure.services.mapper.LoggedUserMapper
import io.reactivex.Single

internal class ApiRegistrationService(
        private val registrationClient: RegistrationClient,
        private val loggedUserMapper: LoggedUserMapper
) : RegistrationService {

    override fun registerUser(registration: UserRegistration): Single<LoggedUser> {
        return registrationClient.register(createRequest(registration))
                .map { createLoggedUser(it) }
    }

    /**
     * The validation token's value goes into the phoneToken field. countryId is passed through as
     * the registration holds it, without reading an id from it as the login calls do.
     */
    private fun createRequest(registration: UserRegistration): RegisterUserByEmailRequest {
        return RegisterUserByEmailRequest(
                phoneToken = registration.validationToken.value,
                email = registration.email,
                name = registration.name,
                lastName = registration.lastName,
                countryId = registration.countryId,
                password = registration.password
        )
    }

    /**
     * Mapping happens only on a successful response; errors from the client reach the subscriber
     * unchanged.
     */
    private fun createLoggedUser(response: LoginResponse) = loggedUserMapper.loggedUserFrom(response)
}
