/*
 * Registers a user by email with the stored validation token and current country id, then updates
 * the user session with the logged user that the registration service returns.
 */
package com.renretix.useraccount.v2.domain.actions

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.useraccount.v2.domain.exceptions.ValidationTokenNotFoundException
import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.model.ValidationToken
import com.renretix.useraccount.v2.domain.repository.ValidationTokenRepository
import com.renretix.useraccount.v2.domain.service.RegistrationService
import com.renretix.useraccount.v2.domain.service.UserSessionUpdater

import io.reactivex.Single

class RegisterByEmail(
    private val locationDataRepository: LocationDataRepository,
    private val validationTokenRepository: ValidationTokenRepository,
    private val registrationService: RegistrationService,
    private val sessionUpdater: UserSessionUpdater
) {
    operator fun invoke(
        email: String,
        name: String,
        lastName: String,
        password: String
    ): Single<LoggedUser> {
        // Read eagerly when invoke runs, so a missing token throws
        // ValidationTokenNotFoundException synchronously, before any Single is built.
        val validationToken = findValidationToken()
        val countryId = locationDataRepository.countryId
        // The session is updated only on success and before subscribers receive the LoggedUser, so
        // a failed registration leaves it untouched.
        return registrationService.registerUser(
            UserRegistration(
                email,
                name,
                lastName,
                countryId,
                validationToken,
                password)
        ).doOnSuccess { sessionUpdater.update(it) }
    }

    /**
     * Same null-to-exception rule as in FindLoginMethods.
     */
    private fun findValidationToken() : ValidationToken {
        return validationTokenRepository.find() ?: throw ValidationTokenNotFoundException()
    }
}
