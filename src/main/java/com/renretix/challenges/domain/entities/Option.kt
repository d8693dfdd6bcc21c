package com.renretix.challenges.domain.entities

/**
 * A box of the challenge: enabled while it can still be played, opened once it has been played.
 */
data class Option(
    val id: String,
    val enabled: Boolean = true,
    var opened: Boolean = false
)
