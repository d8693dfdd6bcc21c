/*
 * Navigation to one challenge's info by id, or to participation tagged with an origin.
 */
package com.renretix.commons.flows.challenges

import android.content.Context
import com.renretix.commons.flows.Flow

interface ChallengesFlow : Flow {

    fun gotoChallengesInfo(context: Context, challengeId: String)

    fun gotoParticipation(context: Context, origin: String)
}
