/*
 * Opens the challenge information screen for the challenges info deep link, passing the
 * challenge_id query value, when the base handler reports a logged user and a selected country;
 * otherwise it runs the optional failure callback.
 */
package com.renretix.challenges.delivery.deeplinks

import android.app.Activity
import com.renretix.challenges.delivery.info.InformationActivity
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.models.extensions.empty
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler

@AppDeepLink("/challenges/info")
@NoHostDeepLink("//challenges/info")
@WebDeepLink("/challenges/info")
class ChallengesInformationDeepLinkHandler : BaseDeeplinkHandler() {
    override fun gotoActivity(
        source: Activity,
        failedEvaluation: (() -> Unit)?
    ) {
        if (userIsLogged() && countryIsSelected()) {
            // A link with no challenge_id still opens the screen, just with an empty id.
            val challengeId = source.intent?.data?.getQueryParameter(QS_CHALLENGE_ID) ?: String.empty()
            source.startActivity(InformationActivity.getIntent(source, challengeId))
        } else {
            failedEvaluation?.invoke()
        }
    }

    companion object {
        private const val QS_CHALLENGE_ID = "challenge_id"
    }
}
