/*
 * Looks up the login methods for an email, passing along the stored validation token and the
 * current country id.
 */
package com.renretix.useraccount.v2.domain.actions

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.useraccount.v2.domain.exceptions.ValidationTokenNotFoundException
import com.renretix.useraccount.v2.domain.model.LoginMethods
import com.renretix.useraccount.v2.domain.model.ValidationToken
import com.renretix.useraccount.v2.domain.repository.LoginMethodsRepository
import com.renretix.useraccount.v2.domain.repository.ValidationTokenRepository

import io.reactivex.Single

class FindLoginMethods(
    private val loginMethodsRepository: LoginMethodsRepository,
    private val validationTokenRepository: ValidationTokenRepository,
    private val locationDataRepository: LocationDataRepository
    ) {
    operator fun invoke(email: String): Single<LoginMethods> {
        // Both arguments are computed when invoke is called, not on subscription, so a missing
        // token throws from invoke itself rather than arriving as a Single error.
        return loginMethodsRepository.findBy(email, findValidationToken(), getCountryId())
    }

    private fun findValidationToken(): ValidationToken {
        // A null from find() becomes ValidationTokenNotFoundException.
        return validationTokenRepository.find() ?: throw ValidationTokenNotFoundException()
    }

    private fun getCountryId() : Long = locationDataRepository.countryId
}
