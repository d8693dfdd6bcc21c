/*
 * Koin definition creating an MWebBaseUrlProvider backed by the LocationDataRepository resolved
 * from the calling scope; the definition parameters are never read.
 */
package com.renretix.koin

import com.renretix.legal.MWebBaseUrlProvider
import com.renretix.models.location.repositories.LocationDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MWebBaseUrlProviderDefinition : Function2<Scope, DefinitionParameters, MWebBaseUrlProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MWebBaseUrlProvider =
        MWebBaseUrlProvider(scope.get<LocationDataRepository>())
}
