/*
 * Immutable value recording whether a push was received, with optional user and order hashes and a
 * required channel.
 */
package com.renretix.access.events

data class ReviewEvent(val pushReceived: Boolean, val userHash: String?, val orderHash: String?, val channel: String)
