/*
 * Builds a fresh AdjustAnalyticsReceiverImpl each time Koin invokes this definition; it resolves
 * nothing from the scope and ignores the definition parameters.
 */
package com.renretix.koin

import com.renretix.referrer.AdjustAnalyticsReceiverImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdjustAnalyticsReceiverImplDefinition : Function2<Scope, DefinitionParameters, AdjustAnalyticsReceiverImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AdjustAnalyticsReceiverImpl =
        AdjustAnalyticsReceiverImpl()
}
