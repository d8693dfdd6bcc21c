package com.renretix.challenges.domain.entities

/**
 * The answer to a play; infoId is the key under which its result was cached.
 */
data class PlayInfo(
    val image: String,
    val title: String,
    val subtitle: String,
    val status: String,
    val prize: Prize?
) {
    var infoId: Long = 0
}
