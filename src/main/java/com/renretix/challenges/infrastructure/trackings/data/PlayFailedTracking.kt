/*
 * Carries a failed play's challenge id, error message and origin, all strings that start empty.
 */
package com.renretix.challenges.infrastructure.trackings.data

import com.renretix.models.extensions.empty

data class PlayFailedTracking (
    var challengeId : String = String.empty(),
    var errorMessage : String = String.empty(),
    var origin : String = String.empty()
)
