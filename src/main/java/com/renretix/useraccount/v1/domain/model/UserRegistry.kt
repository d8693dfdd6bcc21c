/*
 * Performs user login and registration, each as a Single of User. Both operations take an optional
 * error callback whose arguments are a throwable, a ConnectionError and a boolean.
 */
package com.renretix.useraccount.v1.domain.model

import com.renretix.models.errors.ConnectionError
import io.reactivex.Single

interface UserRegistry {
    fun login(
        credentials: Credentials,
        socialProvider: SocialProvider,
        onError: ((Throwable, ConnectionError, Boolean) -> Unit)?
    ): Single<User>

    fun registerUser(
        user: User,
        credentials: ClassicCredentials,
        emailVerifiedByCode: Boolean,
        onError: ((Throwable, ConnectionError, Boolean) -> Unit)?
    ): Single<User>
}
