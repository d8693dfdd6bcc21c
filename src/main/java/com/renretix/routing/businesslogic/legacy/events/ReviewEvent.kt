/*
 * Immutable value recording push receipt, optional user and order hashes, and a channel.
 */
package com.renretix.routing.businesslogic.legacy.events

data class ReviewEvent(
    val pushReceived: Boolean,
    val userHash: String?,
    val orderHash: String?,
    val channel: String
)
