/*
 * Builds a CheckOutPresenter for Koin by pulling each of its twelve collaborators from the given
 * scope and passing them straight to the constructor. One of them, SendOrderStepsPresenter, is a
 * type SendOrderStepsPresenterDefinition also builds, so resolving this presenter can first
 * resolve that whole chain of presenters.
 */
package com.renretix.checkout.di

import com.renretix.cart.service.CartManager
import com.renretix.cart.service.implementation.session.utils.DeliveryTimeHelper
import com.renretix.checkout.businesslogic.presenters.CheckOutPresenter
import com.renretix.checkout.businesslogic.presenters.SendOrderStepsPresenter
import com.renretix.checkout.view.extensions.CheckoutContextWrapper
import com.renretix.commons.flows.tips.TipCheckoutHelper
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.payments.repositories.OnlinePaymentTokenRepository
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implementing Function2 of Scope and DefinitionParameters lets this object be handed to Koin
 * wherever a definition lambda is expected.
 */
internal object CheckOutPresenterDefinition : Function2<Scope, DefinitionParameters, CheckOutPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckOutPresenter {
        // Arguments are positional, so the get calls must stay in the constructor's parameter
        // order; if any of the twelve types has no binding in the scope, Koin throws before the
        // presenter exists.
        return CheckOutPresenter(
            scope.get<Session>(),
            scope.get<TaskScheduler>(),
            scope.get<OnlinePaymentTokenRepository>(),
            scope.get<SendOrderStepsPresenter>(),
            scope.get<CurrentState>(),
            scope.get<FwfExecutor>(),
            scope.get<UserActivationFlows>(),
            scope.get<TipCheckoutHelper>(),
            scope.get<CartManager>(),
            scope.get<CheckoutContextWrapper>(),
            scope.get<DeliveryTimeHelper>(),
            scope.get<CheckoutStateRepository>(),
        )
    }
}
