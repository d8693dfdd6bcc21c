/*
 * Links a Google account by starting the Google sign-in screen, which asks for the email and for
 * an ID token for GoogleLoginHelper's server client id. It then reads the signed-in account from
 * the returned intent. launchLoginScreen tags the launch with a fixed request code, and
 * handleResult reads only results carrying that code. It passes the account's ID token to the
 * success lambda, or the ApiException message to the failure lambda.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.renretix.useraccount.v1.infrastructure.services.GoogleLoginHelper
import com.renretix.useraccount.v2.domain.model.SocialType

@Suppress("DEPRECATION")
class GoogleLoginProvider(
    private val googleLoginHelper: GoogleLoginHelper
) : LoginProvider {

    private val socialType: SocialType get() = SocialType.GOOGLE

    private fun createSingInClient(context: Context): GoogleSignInClient {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(googleLoginHelper.googleServerClientId)
            .build()

        return GoogleSignIn.getClient(context, signInOptions)
    }

    /**
     * getResult rethrows a failed sign-in task as ApiException, which handleResult catches.
     */
    private fun googleSignInAccount(activityResultData: ActivityResultData): GoogleSignInAccount? =
        GoogleSignIn.getSignedInAccountFromIntent(activityResultData.data)
            .getResult(ApiException::class.java)

    override fun appliesTo(socialType: SocialType): Boolean {
        return socialType == this.socialType
    }

    override fun handleResult(
        activityResultData: ActivityResultData,
        onTokenObtainingSucceeded: (socialAccessToken: SocialAccessToken) -> Unit,
        onFailedLogin: (socialAccessTokenError: SocialAccessTokenError) -> Unit
    ) {
        // Matching on the request code rather than the result code lets this provider skip results
        // from other launches.
        if (!canHandleActivityResult(activityResultData.requestCode)) return

        try {
            val account = googleSignInAccount(activityResultData)
            // If the account or its ID token is null, neither lambda is called.
            account?.idToken?.let { onTokenObtainingSucceeded(SocialAccessToken(it, socialType)) }
        } catch (ex: ApiException) {
            onFailedLogin(SocialAccessTokenError(ex.message, SocialType.GOOGLE))
        }
    }

    override fun launchLoginScreen(fragment: Fragment) {
        // When the fragment has no context (not attached), no sign-in screen is started.
        fragment.context?.let {
            fragment.startActivityForResult(createSingInClient(it).signInIntent, GOOGLE_REQUEST_CODE)
        }
    }

    private fun canHandleActivityResult(requestCode: Int): Boolean {
        return requestCode == GOOGLE_REQUEST_CODE
    }

    companion object {
        /**
         * The same code tags the launch and filters results in canHandleActivityResult.
         */
        private const val GOOGLE_REQUEST_CODE = 7777
    }
}
