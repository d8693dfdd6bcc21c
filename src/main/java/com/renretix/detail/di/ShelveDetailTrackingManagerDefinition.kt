/*
 * Gives Koin a definition function that builds a shelve-detail tracking manager needing no
 * dependencies.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShelveDetailTrackingManagerDefinition :
    Function2<Scope, DefinitionParameters, ShelveDetailTrackingManagerImpl> {
    /**
     * Neither scope nor parameters is read, and every invocation constructs a new instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = ShelveDetailTrackingManagerImpl()
}
