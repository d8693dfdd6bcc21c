/*
 * Creates the RepeatOrderTrackingWrapper for the Koin factory in WrappersModuleDeclarations, which
 * needs an Android Context resolvable from the requesting scope for the lookup to succeed.
 */
package com.renretix.koin

import android.content.Context
import com.renretix.managers.wrappers.RepeatOrderTrackingWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RepeatOrderTrackingWrapperFactory : Function2<Scope, DefinitionParameters, RepeatOrderTrackingWrapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RepeatOrderTrackingWrapper {
        return RepeatOrderTrackingWrapper(scope.get<Context>())
    }
}
