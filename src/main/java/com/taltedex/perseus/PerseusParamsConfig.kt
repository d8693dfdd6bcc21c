/*
 * Carries app, user and device identifiers plus a debuggable flag; four of its fields can be
 * reassigned later.
 */
package com.taltedex.perseus

class PerseusParamsConfig @JvmOverloads constructor(
    var advertisingId: String,
    val appId: String,
    val appName: String,
    val appVersionCode: String,
    var adjustId: String,
    val uaId: String,
    val entity: String,
    val debuggable: Boolean,
    var countryCode: String = "",
    var userId: String = ""
)
