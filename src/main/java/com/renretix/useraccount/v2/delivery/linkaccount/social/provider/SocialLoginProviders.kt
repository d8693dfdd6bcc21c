/*
 * Holds the login providers and routes calls to them. A launch goes to the first provider that
 * applies to the chosen SocialType. An activity result goes to every provider, and each one
 * decides for itself whether to handle it.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.provider

import androidx.fragment.app.Fragment
import com.renretix.useraccount.v2.domain.model.SocialType

class SocialLoginProviders(private val providers: List<LoginProvider>) {
    fun findAll(): List<LoginProvider> {
        return providers
    }

    fun findBy(socialType: SocialType): LoginProvider? {
        // List order decides which provider wins; with no match the result is null.
        return providers.firstOrNull {
            it.appliesTo(socialType)
        }
    }

    fun launchLoginScreen(socialType: SocialType, fragment: Fragment) {
        // An unmatched type launches nothing.
        findBy(socialType)
            ?.launchLoginScreen(fragment)
    }

    fun postResultToAllProviders(
        activityResultData: ActivityResultData,
        onTokenObtainingSucceeded: (socialAccessToken: SocialAccessToken) -> Unit = {},
        onTokenObtainingFailed: (socialAccessTokenError: SocialAccessTokenError) -> Unit = {}
    ) {
        // Every provider receives the result, and the empty default lambdas drop any outcome the
        // caller does not want.
        findAll().forEach {
            it.handleResult(activityResultData, onTokenObtainingSucceeded, onTokenObtainingFailed)
        }
    }
}
