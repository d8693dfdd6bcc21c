/*
 * Builds a PlusCheckOutManager for Koin from seven collaborators resolved out of the Scope, and
 * ignores the DefinitionParameters. The checkout state repository, session, current state and
 * payment state repository come in alongside PlusGtmHandler, PlusServiceHelper and
 * PlusCheckOutViewModel. All seven go to the constructor in one positional call.
 */
package com.renretix.koin

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.plus.PlusGtmHandler
import com.renretix.plus.PlusServiceHelper
import com.renretix.presenters.checkout.PlusCheckOutManager
import com.renretix.presenters.checkout.PlusCheckOutViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlusCheckOutManagerFactory : Lambda<PlusCheckOutManager>(2), Function2<Scope, DefinitionParameters, PlusCheckOutManager> {

    override fun invoke(scope: Scope, params: DefinitionParameters): PlusCheckOutManager {
        val checkoutStateRepository = scope.get<CheckoutStateRepository>()
        val session = scope.get<Session>()
        val currentState = scope.get<CurrentState>()
        val paymentStateRepository = scope.get<PaymentStateRepository>()
        val plusGtmHandler = scope.get<PlusGtmHandler>()
        val plusServiceHelper = scope.get<PlusServiceHelper>()
        // The view model comes from the scope rather than being created here. Whether the manager
        // shares it with other consumers depends on how that type is registered.
        val plusCheckOutViewModel = scope.get<PlusCheckOutViewModel>()
        // Keep the arguments in the constructor's order when adding or removing a dependency.
        return PlusCheckOutManager(checkoutStateRepository, session, currentState, paymentStateRepository, plusGtmHandler,
                plusServiceHelper, plusCheckOutViewModel)
    }
}
