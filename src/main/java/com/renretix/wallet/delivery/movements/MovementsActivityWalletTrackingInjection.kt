/*
 * Retrieves WalletTracking from Koin's root scope only when invoked, using the kept qualifier and
 * parameter factory. A new lookup runs on every call.
 */
package com.renretix.wallet.delivery.movements

import android.content.ComponentCallbacks
import com.renretix.wallet.domain.tracking.WalletTracking
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class MovementsActivityWalletTrackingInjection(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) :
    Function0<WalletTracking> {
    override fun invoke(): WalletTracking = with(callbacks) { getKoin().rootScope.get(qualifier, parameters) }
}
