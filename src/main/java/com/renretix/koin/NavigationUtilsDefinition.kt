package com.renretix.koin

import com.renretix.command.NavigationUtils
import com.renretix.commons.flows.courier.CourierFlows
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler
import com.renretix.models.models.shopping.CurrentState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [NavigationUtils] instance using {@link Scope#get}.
 *
 * Resolves [CurrentState], [OrderStatusGTMHandler], [CourierFlows] and [UserActivationFlows] from the scope.
 *
 * Koin definition for NavigationUtils. Params are ignored, and each dependency is looked up by
 * type in the given scope.
 */
internal object NavigationUtilsDefinition : (Scope, DefinitionParameters) -> NavigationUtils {
    /**
     * Each get throws if its type has no definition in the scope, so a missing dependency fails
     * here, before NavigationUtils is built. Every call returns a new instance.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): NavigationUtils {
        val currentState = scope.get<CurrentState>()
        val gtmHandler = scope.get<OrderStatusGTMHandler>()
        val courierFlows = scope.get<CourierFlows>()
        val userActivationFlows = scope.get<UserActivationFlows>()
        return NavigationUtils(currentState, gtmHandler, courierFlows, userActivationFlows)
    }
}
