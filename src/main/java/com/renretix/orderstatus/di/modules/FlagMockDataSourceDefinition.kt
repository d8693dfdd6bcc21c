/*
 * Builds a FlagMockDataSourceImpl for Koin that needs no dependencies, so it ignores both the
 * scope and any parameters passed when it is injected.
 */
package com.renretix.orderstatus.di.modules

import com.renretix.orderstatus.services.repositories.flag.FlagMockDataSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FlagMockDataSourceDefinition : Function2<Scope, DefinitionParameters, FlagMockDataSourceImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FlagMockDataSourceImpl = FlagMockDataSourceImpl()
}
