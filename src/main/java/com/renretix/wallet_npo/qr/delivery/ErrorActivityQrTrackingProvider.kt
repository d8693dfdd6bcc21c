/*
 * Function object that fetches a QrTracking instance from the Koin root scope each time it is
 * invoked. It forwards the optional qualifier and parameters.
 */
package com.renretix.wallet_npo.qr.delivery

import android.content.ComponentCallbacks

import com.renretix.wallet_npo.qr.domain.QrTracking

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ErrorActivityQrTrackingProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (ParametersDefinition)?
) : () -> QrTracking {

    override fun invoke(): QrTracking {
        // Nothing is cached here, so each call performs its own lookup.
        return callbacks.getKoin().rootScope.get(QrTracking::class, qualifier, function)
    }
}
