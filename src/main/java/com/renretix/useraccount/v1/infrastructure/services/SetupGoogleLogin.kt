/*
 * Builds a Google Sign-In client that requests the user's email and an ID token for the server
 * client id held by GoogleLoginHelper.
 */
package com.renretix.useraccount.v1.infrastructure.services

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class SetupGoogleLogin (
    private val context: Context,
    private val googleLoginHelper: GoogleLoginHelper
) {
    operator fun invoke(): GoogleSignInClient {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(googleLoginHelper.googleServerClientId)
            .build()
        // A new client is built on every invocation.
        return GoogleSignIn.getClient(context, gso)
    }
}
