/*
 * Creates the FlowImpl that AppModuleInit exposes as CourierFlows, handing it a flow handler
 * resolved from the Koin scope.
 */
package com.renretix.courier.di.modules

import com.renretix.courier.commons.FlowImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FlowImplDefinition : Function2<Scope, DefinitionParameters, FlowImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FlowImpl = FlowImpl(courierFlowHandler = scope.get())
}
