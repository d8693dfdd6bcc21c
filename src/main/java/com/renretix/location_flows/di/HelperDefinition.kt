/*
 * Builds a LocationProviderStateImpl from the Application held in the Koin graph.
 */
package com.renretix.location_flows.di

import android.app.Application
import com.renretix.location_flows.businesslogic.handlers.LocationProviderStateImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HelperDefinition : Function2<Scope, DefinitionParameters, LocationProviderStateImpl> {
    /**
     * An Application binding must exist before the first LocationProviderState lookup, or
     * scope.get fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationProviderStateImpl =
        LocationProviderStateImpl(scope.get<Application>())
}
