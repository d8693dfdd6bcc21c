/*
 * Mutable holder of a loaded challenge's id, status, attempts and origin, all starting as empty
 * values.
 */
package com.renretix.challenges.infrastructure.trackings.data

import com.renretix.models.extensions.empty

class ChallengeTracking {
    var challengeId : String = String.empty()
    var challengeStatus : String = String.empty()
    var attempts : Int = 0
    var origin : String = String.empty()
}
