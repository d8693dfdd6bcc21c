/*
 * Creates the implementation bound to CourierWebFormInterface in AppModuleInit, with tracking data
 * and report handlers injected from the scope.
 */
package com.renretix.courier.di.modules

import com.renretix.courier.businesslogic.handlers.webtracking.CourierWebFormInterfaceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CourierWebFormInterfaceDefinition : Function2<Scope, DefinitionParameters, CourierWebFormInterfaceImpl> {
    /**
     * The Impl return type still fits the interface-typed single that calls it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CourierWebFormInterfaceImpl = CourierWebFormInterfaceImpl(
        webTrackingDataHandler = scope.get(),
        reportHandler = scope.get()
    )
}
