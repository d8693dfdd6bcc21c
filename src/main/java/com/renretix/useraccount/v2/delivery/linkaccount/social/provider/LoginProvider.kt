package com.renretix.useraccount.v2.delivery.linkaccount.social.provider

import androidx.fragment.app.Fragment
import com.renretix.useraccount.v2.domain.model.SocialType

/**
 * A social sign-in (Facebook, Google) that gets the provider's access token for the app.
 */
interface LoginProvider {
    fun appliesTo(socialType: SocialType): Boolean

    fun handleResult(
        activityResultData: ActivityResultData,
        onTokenObtainingSucceeded: (socialAccessToken: SocialAccessToken) -> Unit,
        onFailedLogin: (socialAccessTokenError: SocialAccessTokenError) -> Unit
    )

    fun launchLoginScreen(fragment: Fragment)
}
