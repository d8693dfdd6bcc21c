/*
 * Builds the CourierFlowHandler singleton that AppModuleInit registers, resolving both constructor
 * arguments from the Koin scope.
 */
package com.renretix.courier.di.modules

import com.renretix.courier.businesslogic.handlers.navigation.CourierFlowHandler
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CourierFlowHandlerDefinition : Function2<Scope, DefinitionParameters, CourierFlowHandler> {
    /**
     * Each scope.get() resolves by the parameter's declared type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CourierFlowHandler = CourierFlowHandler(
        userProperties = scope.get(),
        userActivationFlows = scope.get()
    )
}
