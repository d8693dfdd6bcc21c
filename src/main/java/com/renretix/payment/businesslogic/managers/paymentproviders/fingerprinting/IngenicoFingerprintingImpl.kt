/*
 * Returns the device fingerprint that the Nps library computes for the given Android context,
 * which may be null.
 */
package com.renretix.payment.businesslogic.managers.paymentproviders.fingerprinting

import android.content.Context

import com.github.ingeniconpslatam.nps.Nps

class IngenicoFingerprintingImpl : IngenicoFingerprinting {
    override fun getFingerprint(context: Context): String? {
        return Nps.getDeviceFingerprint(context)
    }
}
