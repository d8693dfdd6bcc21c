/*
 * Holds delay, whitelist, blocking-event and session settings, with millisecond conversions.
 */
package com.renretix.quix.domain.entities

data class Config(
    val delayInSeconds: Int,
    val viewsWhitelist: List<WhitelistedView>,
    val blockingEvents: List<String>,
    val sessionDurationInSeconds: Long
) {
    /**
     * The 1000L literal makes the product Long, so large second counts avoid Int overflow.
     */
    fun getDelayInMilliseconds(): Long = delayInSeconds * 1000L

    @JvmName("getSessionDurationInMilliseconds")
    fun getSessionDurationInMilliseconds(): Long = sessionDurationInSeconds * 1000L
}
