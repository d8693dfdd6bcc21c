/*
 * Builds a fresh PreferencesRepositoryImpl with no injected dependencies each time Koin invokes
 * this definition; parameters are ignored.
 */
package com.renretix.koin

import com.renretix.utils.PreferencesRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreferencesRepositoryImplDefinition : Function2<Scope, DefinitionParameters, PreferencesRepositoryImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PreferencesRepositoryImpl = PreferencesRepositoryImpl()
}
