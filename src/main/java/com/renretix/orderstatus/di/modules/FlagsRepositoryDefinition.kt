/*
 * Builds a FlagsRepositoryImpl for Koin from a network flag data source and a mock flag data
 * source, both resolved from the requesting scope.
 */
package com.renretix.orderstatus.di.modules

import com.renretix.orderstatus.services.repositories.flag.FlagMockDataSource
import com.renretix.orderstatus.services.repositories.flag.FlagNetworkDataSource
import com.renretix.orderstatus.services.repositories.flag.FlagsRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FlagsRepositoryDefinition : Function2<Scope, DefinitionParameters, FlagsRepositoryImpl> {
    /**
     * RepositoryModuleDeclaration registers both sources as factories, so each repository built
     * here gets its own new instances of them.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FlagsRepositoryImpl =
        FlagsRepositoryImpl(scope.get<FlagNetworkDataSource>(), scope.get<FlagMockDataSource>())
}
