/*
 * Links a Facebook account by launching the Facebook login with the email read permission and
 * turning the returned activity result into a SocialAccessToken or a SocialAccessTokenError.
 * launchLoginScreen must run first. The activity result then goes to handleResult, which registers
 * the success and failure lambdas on the LoginManager against the shared CallbackManager. Only
 * then does it pass the result to that CallbackManager, so the callbacks are in place when the SDK
 * dispatches it.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.provider

import android.app.Activity
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.renretix.useraccount.v2.domain.model.SocialType

@Suppress("DEPRECATION")
class FacebookLoginProvider(
    private val loginManager: LoginManager,
    private val callbackManager: CallbackManager
) : LoginProvider {

    /**
     * Only the email read permission is requested at login.
     */
    private val permissions = listOf("email")
    private val socialType: SocialType get() = SocialType.FACEBOOK

    private fun setupLoginCallbacks(
        onSuccessfulLogin: (socialAccessToken: SocialAccessToken) -> Unit,
        onFailedLogin: (socialAccessTokenError: SocialAccessTokenError) -> Unit
    ) {
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The success lambda gets the raw access token string tagged as FACEBOOK.
                result?.let { onSuccessfulLogin.invoke(SocialAccessToken(it.accessToken.token, socialType)) }
            }

            // A cancelled login calls neither lambda, so the caller hears nothing.
            override fun onCancel() { }

            override fun onError(error: FacebookException) {
                onFailedLogin(SocialAccessTokenError(error?.message?.toString(), SocialType.FACEBOOK))
            }
        })
    }

    override fun appliesTo(socialType: SocialType): Boolean {
        return socialType == this.socialType
    }

    override fun handleResult(
        activityResultData: ActivityResultData,
        onTokenObtainingSucceeded: (socialAccessToken: SocialAccessToken) -> Unit,
        onFailedLogin: (socialAccessTokenError: SocialAccessTokenError) -> Unit
    ) {
        // Any result code other than RESULT_OK stops here, before callbacks are registered or the
        // CallbackManager sees the result.
        if (!canHandleActivityResult(activityResultData.resultCode)) return

        // Registration happens on every handled result, binding the lambdas passed in this call.
        setupLoginCallbacks(onTokenObtainingSucceeded, onFailedLogin)

        callbackManager.onActivityResult(
            activityResultData.requestCode,
            activityResultData.resultCode,
            activityResultData.data
        )
    }

    override fun launchLoginScreen(fragment: Fragment) {
        loginManager.logInWithReadPermissions(fragment, permissions)
    }

    private fun canHandleActivityResult(resultCode: Int): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
