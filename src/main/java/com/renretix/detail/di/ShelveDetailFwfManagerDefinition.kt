/*
 * Gives Koin a definition function that builds ShelveDetailFwfManagerImpl, taking its fwfExecutor
 * from the scope doing the resolution.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.manager.ShelveDetailFwfManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShelveDetailFwfManagerDefinition : Function2<Scope, DefinitionParameters, ShelveDetailFwfManagerImpl> {
    /**
     * The definition parameters are never read.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = ShelveDetailFwfManagerImpl(
        fwfExecutor = scope.get(),
    )
}
