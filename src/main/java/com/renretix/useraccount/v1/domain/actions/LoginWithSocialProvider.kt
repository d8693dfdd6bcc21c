/*
 * Logs a user in through a social provider by handing the credentials, the provider and the
 * optional error callback straight to UserRegistry; the callback takes a throwable, a
 * ConnectionError and a boolean.
 */
package com.renretix.useraccount.v1.domain.actions

import com.renretix.models.errors.ConnectionError
import com.renretix.useraccount.v1.domain.model.Credentials
import com.renretix.useraccount.v1.domain.model.SocialProvider
import com.renretix.useraccount.v1.domain.model.User
import com.renretix.useraccount.v1.domain.model.UserRegistry
import io.reactivex.Single

class LoginWithSocialProvider(private val userRegistry: UserRegistry) {
    operator fun invoke(
        credentials: Credentials,
        socialProvider: SocialProvider,
        onError: ((Throwable, ConnectionError, Boolean) -> Unit)?
    ): Single<User> = userRegistry.login(credentials, socialProvider, onError)
}
