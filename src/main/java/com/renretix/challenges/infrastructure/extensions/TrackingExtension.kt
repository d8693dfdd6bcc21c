/*
 * Builds tracking data for a challenge from its attempts and a status string with one digit per
 * option, in option order.
 */
package com.renretix.challenges.infrastructure.extensions

import com.renretix.challenges.domain.entities.Challenge
import com.renretix.challenges.domain.entities.Option
import com.renretix.challenges.infrastructure.trackings.data.ChallengeTracking
import com.renretix.models.extensions.empty

fun Challenge.toTracking() = ChallengeTracking().apply {
    attempts = this@toTracking.attempts
    // Three options with enabled false, true, false are opened, closed, opened and give "101".
    challengeStatus = this@toTracking.content.options.getChallengesStatus()
}

// One character per option: "1" when opened, "0" otherwise
private fun List<Option>.getChallengesStatus() = fold(String.empty()) { acc, option ->
    acc + option.opened.toChallengeStatus()
}

private fun Boolean.toChallengeStatus() = if (this) "1" else "0"
