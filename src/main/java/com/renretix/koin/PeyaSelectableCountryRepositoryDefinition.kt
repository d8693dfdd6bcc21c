/*
 * Koin definition that builds a PeyaSelectableCountryRepository from the Session resolved in the
 * calling scope; lookup throws if no Session is registered, and the definition parameters are
 * ignored.
 */
package com.renretix.koin

import com.renretix.country.selection.PeyaSelectableCountryRepository
import com.renretix.models.models.Session
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PeyaSelectableCountryRepositoryDefinition : Function2<Scope, DefinitionParameters, PeyaSelectableCountryRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PeyaSelectableCountryRepository =
        PeyaSelectableCountryRepository(
            scope.get<Session>(),
        )
}
