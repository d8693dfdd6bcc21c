/*
 * Resolves HelpTracking from Koin's root scope only when invoked, using the stored qualifier and
 * optional parameter factory. Repeat calls look it up again each time.
 */
package com.renretix.wallet.delivery.help

import android.content.ComponentCallbacks
import com.renretix.wallet.domain.tracking.HelpTracking
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class HelpActivityTrackingInjection(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) :
    Function0<HelpTracking> {
    override fun invoke(): HelpTracking = with(callbacks) { getKoin().rootScope.get(qualifier, parameters) }
}
