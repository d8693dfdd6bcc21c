/*
 * Registers a user with classic credentials through UserRegistry. It passes along whether the
 * email was already verified by code and an optional error callback, and emits the resulting User.
 */
package com.renretix.useraccount.v1.domain.actions

import com.renretix.models.errors.ConnectionError
import com.renretix.useraccount.v1.domain.model.ClassicCredentials
import com.renretix.useraccount.v1.domain.model.User
import com.renretix.useraccount.v1.domain.model.UserRegistry
import io.reactivex.Single

class RegisterUser(private val userRegistry: UserRegistry) {
    operator fun invoke(
        user: User,
        credentials: ClassicCredentials,
        emailVerifiedByCode: Boolean,
        onError: ((Throwable, ConnectionError, Boolean) -> Unit)?
    ): Single<User> = userRegistry.registerUser(user, credentials, emailVerifiedByCode, onError)
}
