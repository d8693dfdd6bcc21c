/*
 * Koin definition for PeyaUserCountryUpdater that resolves Session and Preferences from the
 * calling scope but passes FwfManager by direct reference. Because FwfManager bypasses the scope,
 * a Koin module cannot replace it for this updater.
 */
package com.renretix.koin

import com.renretix.country.selection.PeyaUserCountryUpdater
import com.renretix.fwf.businesslogic.managers.FwfManager
import com.renretix.models.models.Session
import com.renretix.servicecore.internal.localstorage.Preferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PeyaUserCountryUpdaterDefinition : Function2<Scope, DefinitionParameters, PeyaUserCountryUpdater> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PeyaUserCountryUpdater =
        PeyaUserCountryUpdater(
            scope.get<Session>(),
            scope.get<Preferences>(),
            FwfManager,
        )
}
