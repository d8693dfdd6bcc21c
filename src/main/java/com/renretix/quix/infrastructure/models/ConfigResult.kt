/*
 * Gson-mapped remote configuration: a delay, whitelisted views, blocking event names and a session
 * length, with both durations given in seconds per the JSON keys.
 */
package com.renretix.quix.infrastructure.models

import com.google.gson.annotations.SerializedName

internal data class ConfigResult(
    @SerializedName("delay_in_seconds")
    val delayInSeconds: Int,
    @SerializedName("views_whitelist")
    val viewsWhitelist: List<WhitelistedViewResult>,
    @SerializedName("blocking_events")
    val blockingEvents: List<String>,
    @SerializedName("session_duration_in_seconds")
    val sessionDurationInSeconds: Long
)
