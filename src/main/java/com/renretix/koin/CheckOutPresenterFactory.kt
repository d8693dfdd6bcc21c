/*
 * Builds a CheckOutPresenter for Koin by resolving eighteen collaborators from the given Scope and
 * passing them to its constructor. Nothing is read from the DefinitionParameters, so callers
 * cannot supply per-request values. One of the collaborators is SendOrderStepsPresenter, which
 * SendOrderStepsPresenterFactory builds from its own scope lookups. Resolving this presenter can
 * therefore pull in that whole send-order chain.
 */
package com.renretix.koin

import com.renretix.cart.service.CartManager
import com.renretix.cart.service.implementation.session.utils.DeliveryTimeHelper
import com.renretix.checkout.tracking.CheckOutTrackingWrapper
import com.renretix.commons.flows.tips.TipCheckoutHelper
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.donation.businesslogic.repositories.DonationRepository
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.managers.OnlinePaymentTokenManager
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import com.renretix.ncr.joker.JokerHelper
import com.renretix.paymentmethods.PaymentServicesHelper
import com.renretix.paymentmethods.WebPayManager
import com.renretix.presenters.checkout.CheckOutPresenter
import com.renretix.presenters.checkout.checkoutcontextwrapper.CheckOutContextWrapper
import com.renretix.presenters.checkout.header.CheckOutHeaderMaker
import com.renretix.presenters.checkout.sendorder.SendOrderStepsPresenter
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Extending Lambda with arity 2 and implementing Function2 over (Scope, DefinitionParameters)
 * gives this object the shape of a Koin definition function. The object holds no state, so one
 * instance can serve every resolution.
 */
internal object CheckOutPresenterFactory : Lambda<CheckOutPresenter>(2), Function2<Scope, DefinitionParameters, CheckOutPresenter> {

    override fun invoke(scope: Scope, params: DefinitionParameters): CheckOutPresenter {
        // Each get looks up the definition registered for that type in this scope. If any lookup
        // fails, resolution stops before the presenter is constructed.
        val session = scope.get<Session>()
        val taskScheduler = scope.get<TaskScheduler>()
        val webPayManager = scope.get<WebPayManager>()
        val paymentServicesHelper = scope.get<PaymentServicesHelper>()
        val checkOutTrackingWrapper = scope.get<CheckOutTrackingWrapper>()
        // Resolving this presenter can in turn resolve RegisterOrderResponsePresenter and its
        // tracking manager, so failures deep in that chain surface here.
        val sendOrderPresenter = scope.get<SendOrderStepsPresenter>()
        val currentState = scope.get<CurrentState>()
        val fwfExecutor = scope.get<FwfExecutor>()
        val userActivationFlows = scope.get<UserActivationFlows>()
        val jokerHelper = scope.get<JokerHelper>()
        val tipCheckoutHelper = scope.get<TipCheckoutHelper>()
        val donationRepository = scope.get<DonationRepository>()
        val cartManager = scope.get<CartManager>()
        val onlinePaymentTokenManager = scope.get<OnlinePaymentTokenManager>()
        val checkOutHeaderMaker = scope.get<CheckOutHeaderMaker>()
        val checkOutContextWrapper = scope.get<CheckOutContextWrapper>()
        val deliveryTimeHelper = scope.get<DeliveryTimeHelper>()
        val checkoutStateRepository = scope.get<CheckoutStateRepository>()
        // Arguments are passed by position, so a new dependency must go at the place where the
        // constructor declares it; nothing here names the parameters.
        return CheckOutPresenter(session, taskScheduler, webPayManager, paymentServicesHelper, checkOutTrackingWrapper,
                sendOrderPresenter, currentState, fwfExecutor, userActivationFlows, jokerHelper, tipCheckoutHelper, donationRepository, cartManager, onlinePaymentTokenManager, checkOutHeaderMaker, checkOutContextWrapper, deliveryTimeHelper, checkoutStateRepository)
    }
}
