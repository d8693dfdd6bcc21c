/*
 * Koin factory function that assembles a LogsLifecycleObserver from five type-based scope lookups:
 * the models Session, shopping CurrentState, CheckoutStateRepository, PaymentState and
 * ReportHandlerInterface. The definition parameters are ignored.
 */
package com.renretix.koin

import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.shopping.CurrentState
import com.renretix.utils.lifecycle.LogsLifecycleObserver
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LogsLifecycleObserverDefinition : Function2<Scope, DefinitionParameters, LogsLifecycleObserver> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): LogsLifecycleObserver {
        // The arguments are positional, so their order must follow the constructor. Each get fails
        // if its type has no definition reachable from this scope.
        return LogsLifecycleObserver(
            scope.get<Session>(),
            scope.get<CurrentState>(),
            scope.get<CheckoutStateRepository>(),
            scope.get<PaymentState>(),
            scope.get<ReportHandlerInterface>(),
        )
    }
}
