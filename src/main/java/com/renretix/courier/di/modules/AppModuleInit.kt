package com.renretix.courier.di.modules

import com.renretix.commons.flows.courier.CourierFlows
import com.renretix.courier.businesslogic.handlers.navigation.CourierFlowHandler
import com.renretix.courier.businesslogic.handlers.webnavigation.CourierWebFormNavigation
import com.renretix.courier.businesslogic.handlers.webtracking.CourierWebFormInterface
import com.renretix.courier.businesslogic.tracking.MWebTrackingHandler
import kotlin.Unit
import org.koin.core.module.Module

/**
 *  base businesslogic dependencies
 */
val AppModuleInit: Module.() -> Unit = {
    single<CourierFlowHandler> { CourierFlowHandlerDefinition(this, it) }
    single<CourierWebFormInterface> { CourierWebFormInterfaceDefinition(this, it) }
    single<MWebTrackingHandler> { MWebTrackingHandlerDefinition(this, it) }
    single<CourierFlows> { FlowImplDefinition(this, it) }
    single<CourierWebFormNavigation> { CourierWebFormNavigationDefinition(this, it) }
}
