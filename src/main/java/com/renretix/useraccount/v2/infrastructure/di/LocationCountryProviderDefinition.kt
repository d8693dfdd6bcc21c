package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.infrastructure.services.LocationCountryProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Uses getLocationDataRepository() directly. Nothing is resolved from the scope, and parameters are
 * ignored.
 */
internal object LocationCountryProviderDefinition : Function2<Scope, DefinitionParameters, LocationCountryProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationCountryProvider =
        LocationCountryProvider(getLocationDataRepository())
}
