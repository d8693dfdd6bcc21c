package com.renretix.payment.businesslogic.managers.paymentproviders.fingerprinting

import android.content.Context

/**
 * Reads the device fingerprint the Ingenico antifraud asks for.
 */
interface IngenicoFingerprinting {
    fun getFingerprint(context: Context): String?
}
