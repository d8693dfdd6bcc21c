/*
 * Gives Koin a definition function that builds a free-delivery progress manager with no
 * constructor arguments.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.manager.FreeDeliveryProgressManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FreeDeliveryProgressManagerDefinition :
    Function2<Scope, DefinitionParameters, FreeDeliveryProgressManagerImpl> {
    /**
     * Scope and parameters go unused, so each call constructs a new instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = FreeDeliveryProgressManagerImpl()
}
