/*
 * Holds one play's challenge data for tracking and derives a play number from optionsStatus.
 */
package com.renretix.challenges.infrastructure.trackings.data

import com.renretix.models.extensions.empty

data class PlayGameTracking (
    var challengeId : String = String.empty(),
    var challengeStatus : String = String.empty(),
    var challengeResult : String? = null,
    var optionsStatus : List<Boolean> = emptyList(),
    var attemptPosition : String = String.empty()
)
{
    /**
     * Counts the false entries and adds one: [true, false, false] gives 3 - 1 + 1 = 3, and an
     * empty list gives 1.
     */
    fun calculatePlayNumber() : Int{
        val optionsEnabled = optionsStatus.filter {
            it
        }.size
        return optionsStatus.size - optionsEnabled +1
    }
}
