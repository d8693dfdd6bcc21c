/*
 * Builds a FlagNetworkDataSourceImpl for Koin, taking its FwfExecutor from the requesting scope;
 * definition parameters are ignored.
 */
package com.renretix.orderstatus.di.modules

import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.orderstatus.services.repositories.flag.FlagNetworkDataSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FlagNetworkDataSourceDefinition : Function2<Scope, DefinitionParameters, FlagNetworkDataSourceImpl> {
    /**
     * The executor is looked up in the scope on every call and is never kept by this object.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FlagNetworkDataSourceImpl =
        FlagNetworkDataSourceImpl(scope.get<FwfExecutor>())
}
