package com.renretix.koin

import com.renretix.command.NavigationUtils
import com.renretix.commons.flows.courier.CourierFlows
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler
import com.renretix.models.models.shopping.CurrentState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for NavigationUtils. Params are ignored, and each dependency is looked up by
 * type in the given scope.
 */
object NavigationUtilsDefinition : Function2<Scope, DefinitionParameters, NavigationUtils> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): NavigationUtils {
        return NavigationUtils(
            scope.get<CurrentState>(),
            scope.get<OrderStatusGTMHandler>(),
            scope.get<CourierFlows>(),
            scope.get<UserActivationFlows>(),
        )
    }
}
