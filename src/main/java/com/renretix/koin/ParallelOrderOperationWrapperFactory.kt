/*
 * Supplies ParallelOrderOperationWrapper to the Koin factory in WrappersModuleDeclarations; its
 * constructor takes no arguments, so each invoke builds a fresh wrapper without consulting the
 * scope.
 */
package com.renretix.koin

import com.renretix.shoplist.wrappers.ParallelOrderOperationWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParallelOrderOperationWrapperFactory : Function2<Scope, DefinitionParameters, ParallelOrderOperationWrapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParallelOrderOperationWrapper {
        return ParallelOrderOperationWrapper()
    }
}
