/*
 * Sends email verification codes and checks them; a successful check yields the user's metadata.
 */
package com.renretix.useraccount.v1.domain.model

import io.reactivex.Single

interface EmailValidationService {
    fun check(code: String): Single<UserMetadata>

    fun send(email: String): Single<Any>
}
