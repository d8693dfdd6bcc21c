/*
 * Opens challenge screens by deep link: each method builds a URI under the scheme value and starts
 * an ACTION_VIEW intent from the given context, either for a challenge's info page or for the
 * participation home.
 */
package com.renretix.challenges.infrastructure

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.renretix.commons.flows.challenges.ChallengesFlow

class ChallengesNavigation : ChallengesFlow {
    override fun gotoChallengesInfo(context: Context, challengeId: String) {
        val uri: Uri = Uri.parse("$scheme://challenges/info?challenge_id=$challengeId")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun gotoParticipation(context: Context, origin: String) {
        val uri = Uri.parse("$scheme://challenges/home?origin=$origin")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
