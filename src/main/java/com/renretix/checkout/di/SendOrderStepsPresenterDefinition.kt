/*
 * Assembles the SendOrderStepsPresenter that CheckOutPresenterDefinition requests, from ten
 * collaborators pulled out of the Koin scope. Among them are RegisterOrderResponsePresenter and
 * ContactLessWidgetViewModel, which sibling definitions in this package build, so a single lookup
 * here can trigger a chain of resolutions down to PaymentErrorGenerator.
 */
package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.entities.OrderBuilder
import com.renretix.checkout.businesslogic.presenters.RegisterOrderResponsePresenter
import com.renretix.checkout.businesslogic.presenters.SendOrderStepsPresenter
import com.renretix.checkout.businesslogic.viewmodels.ContactLessWidgetViewModel
import com.renretix.checkout.businesslogic.viewmodels.GreenWidgetViewModel
import com.renretix.commons.flows.tips.TipCheckoutHelper
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.demandcapacity.DemandCapacityRepository
import com.renretix.models.models.Session
import com.renretix.models.models.payment.PaymentDataProvider
import com.renretix.models.payments.repositories.PaymentDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendOrderStepsPresenterDefinition : Function2<Scope, DefinitionParameters, SendOrderStepsPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SendOrderStepsPresenter {
        // Both widget view models are fetched with a plain get, so each is whatever instance the
        // scope's binding yields; the ten arguments are positional and must keep the constructor's
        // order.
        return SendOrderStepsPresenter(
            scope.get<Session>(),
            scope.get<RegisterOrderResponsePresenter>(),
            scope.get<OrderBuilder>(),
            scope.get<PaymentDataRepository>(),
            scope.get<DemandCapacityRepository>(),
            scope.get<CheckoutStateRepository>(),
            scope.get<PaymentDataProvider>(),
            scope.get<GreenWidgetViewModel>(),
            scope.get<ContactLessWidgetViewModel>(),
            scope.get<TipCheckoutHelper>(),
        )
    }
}
