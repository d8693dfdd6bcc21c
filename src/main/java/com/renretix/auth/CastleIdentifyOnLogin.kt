/*
 * Identifies the logged-in user to Castle by passing the login result's user id as a string.
 */
package com.renretix.auth

import com.renretix.models.results.LoginUserResult
import io.castle.android.Castle
import io.reactivex.functions.Consumer

private object CastleIdentifyOnLogin : Consumer<LoginUserResult> {
    override fun accept(result: LoginUserResult) {
        Castle.identify(result.user.id.toString())
    }
}
