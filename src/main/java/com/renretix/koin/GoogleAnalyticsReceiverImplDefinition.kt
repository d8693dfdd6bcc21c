/*
 * Builds a fresh GoogleAnalyticsReceiverImpl each time Koin invokes this definition; nothing is
 * resolved from the scope and parameters are ignored.
 */
package com.renretix.koin

import com.renretix.referrer.GoogleAnalyticsReceiverImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GoogleAnalyticsReceiverImplDefinition : Function2<Scope, DefinitionParameters, GoogleAnalyticsReceiverImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GoogleAnalyticsReceiverImpl =
        GoogleAnalyticsReceiverImpl()
}
