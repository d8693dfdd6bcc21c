/*
 * Supplies the CourierWebFormNavigation implementation for AppModuleInit, built from a context and
 * order status flows that Koin resolves on first request.
 */
package com.renretix.courier.di.modules

import com.renretix.courier.businesslogic.handlers.webnavigation.CourierWebFormNavigationImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CourierWebFormNavigationDefinition : Function2<Scope, DefinitionParameters, CourierWebFormNavigationImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CourierWebFormNavigationImpl = CourierWebFormNavigationImpl(
        context = scope.get(),
        orderStatusFlows = scope.get(),
    )
}
