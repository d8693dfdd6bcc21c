/*
 * Groups the brand, zone, intercept and user ids that start one survey.
 */
package com.renretix.plus.handler

data class ExitPollKeys(
    val brandId: String,
    val zoneId: String,
    val interceptId: String,
    val userId: Long
)
