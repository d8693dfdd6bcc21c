/*
 * Wraps AuthClient for email login and password recovery, returning the client's Single results
 * unchanged.
 */
package com.renretix.auth

import com.renretix.models.results.LoginUserResult
import com.renretix.models.results.RecoveryPasswordResult
import com.renretix.useraccount.v1.infrastructure.apiClients.AuthClient
import io.reactivex.Single

class LoginAction(private var authClient: AuthClient) {

    fun loginWithEmail(userMail: String, password: String, countryId: Long): Single<LoginUserResult> {
        val credential = ClassicCredentials(userMail, password, countryId)
        // Passes true as the first login argument along with the credentials converted by
        // getUserLoginDT.
        return authClient.login(true, credential.getUserLoginDT())
    }

    fun recoverPassword(email: String): Single<RecoveryPasswordResult> {
        return authClient.recoverPassword(email)
    }
}
