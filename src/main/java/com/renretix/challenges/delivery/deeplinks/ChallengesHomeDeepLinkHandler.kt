/*
 * Opens the participation screen for the challenges home deep link when the base handler reports a
 * logged user and a selected country; otherwise it runs the optional failure callback.
 */
package com.renretix.challenges.delivery.deeplinks

import android.app.Activity
import com.renretix.challenges.delivery.participation.ParticipationActivity
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.models.extensions.empty
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler

@AppDeepLink("/challenges/home")
@NoHostDeepLink("//challenges/home")
@WebDeepLink("/challenges/home")
class ChallengesHomeDeepLinkHandler : BaseDeeplinkHandler() {
    override fun gotoActivity(
        source: Activity,
        failedEvaluation: (() -> Unit)?
    ) {
        if (userIsLogged() && countryIsSelected()) {
            // Missing intent data or no origin parameter falls back to an empty origin instead of
            // stopping navigation.
            val origin = source.intent?.data?.getQueryParameter(QS_ORIGIN) ?: String.empty()
            source.startActivity(ParticipationActivity.getIntent(source, origin))
        } else {
            failedEvaluation?.invoke()
        }
    }

    companion object {
        private const val QS_ORIGIN = "origin"
    }
}
