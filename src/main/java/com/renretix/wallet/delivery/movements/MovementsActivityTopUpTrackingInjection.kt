/*
 * Looks up TopUpTracking in Koin's root scope on each invoke, passing the stored qualifier and
 * optional parameter factory. Callers get whatever the root-scope definition supplies.
 */
package com.renretix.wallet.delivery.movements

import android.content.ComponentCallbacks
import com.renretix.wallet.domain.tracking.TopUpTracking
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class MovementsActivityTopUpTrackingInjection(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) :
    Function0<TopUpTracking> {
    override fun invoke(): TopUpTracking = with(callbacks) { getKoin().rootScope.get(qualifier, parameters) }
}
