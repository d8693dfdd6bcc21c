/*
 * Registers a user from a UserRegistration and returns the logged user as a Single.
 */
package com.renretix.useraccount.v2.domain.service

import com.renretix.useraccount.v2.domain.actions.UserRegistration
import com.renretix.useraccount.v2.domain.model.LoggedUser
import io.reactivex.Single

interface RegistrationService {
    fun registerUser(registration: UserRegistration): Single<LoggedUser>
}
