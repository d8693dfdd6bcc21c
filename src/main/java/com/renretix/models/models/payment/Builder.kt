/*
 * Mutable holder that gathers a payment token, device fingerprint, pending operation, CardDT and
 * RavelinData; every field starts null.
 */
package com.renretix.models.models.payment

import com.renretix.models.apidata.RavelinData

data class Builder(
    var paymentToken: String? = null,
    var deviceFingerprint: String? = null,
    var pendingOperation: String? = null,
    var card: CardDT? = null,
    var ravelinData: RavelinData? = null
)
