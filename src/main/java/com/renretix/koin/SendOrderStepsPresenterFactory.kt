/*
 * Builds a SendOrderStepsPresenter for Koin by resolving twenty dependencies from the Scope and
 * handing them to its constructor in one positional call; the DefinitionParameters are ignored.
 * The dependencies cover order building, validation, payment data, tracking, terms acceptance,
 * tips and checkout widgets. This presenter sits in the middle of a chain:
 * CheckOutPresenterFactory asks the scope for it, and this factory in turn asks for
 * RegisterOrderResponsePresenter.
 */
package com.renretix.koin

import com.renretix.checkout.businesslogic.entities.OrderBuilder
import com.renretix.checkout.businesslogic.viewmodels.ContactLessWidgetViewModel
import com.renretix.checkout.businesslogic.viewmodels.GreenWidgetViewModel
import com.renretix.checkout.tracking.CheckOutTrackingWrapper
import com.renretix.commons.flows.tips.TipCheckoutHelper
import com.renretix.managers.OnlinePaymentTokenManager
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.demandcapacity.DemandCapacityRepository
import com.renretix.models.models.Session
import com.renretix.models.models.payment.PaymentDataProvider
import com.renretix.models.payments.repositories.PaymentDataRepository
import com.renretix.ncr.joker.JokerHelper
import com.renretix.presenters.billing.task.PutUpdateUserTask
import com.renretix.presenters.checkout.recentlyordered.RecentlyOrderedValidator
import com.renretix.presenters.checkout.sendorder.CheckoutSendOrderFailed
import com.renretix.presenters.checkout.sendorder.RegisterOrderResponsePresenter
import com.renretix.presenters.checkout.sendorder.SendOrderStepsPresenter
import com.renretix.presenters.checkout.sendorder.SendOrderStepsWrapper
import com.renretix.presenters.checkout.validator.CheckOutValidator
import com.renretix.presenters.terms.api.TermsAndConditionsComponent
import com.renretix.services.marketingcampaigntrackingmanager.MarketingCampaignTrackingWrapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This object has the same Lambda and Function2 shape as the other factories here. Because it
 * holds no state, it can serve as the Koin definition function for this presenter on every
 * resolution.
 */
internal object SendOrderStepsPresenterFactory : Lambda<SendOrderStepsPresenter>(2), Function2<Scope, DefinitionParameters, SendOrderStepsPresenter> {

    override fun invoke(scope: Scope, params: DefinitionParameters): SendOrderStepsPresenter {
        // Each get looks up the definition registered for its type. If any lookup fails, no
        // presenter is built.
        val session = scope.get<Session>()
        // Resolving this pulls in RegisterOrderResponsePresenter's own dependencies, including a
        // tracking manager that needs an Android Context.
        val registerOrderResponsePresenter = scope.get<RegisterOrderResponsePresenter>()
        val putUpdateUserTask = scope.get<PutUpdateUserTask>()
        val checkOutTrackingWrapper = scope.get<CheckOutTrackingWrapper>()
        val recentlyOrderedValidator = scope.get<RecentlyOrderedValidator>()
        // RegisterOrderResponsePresenter, resolved just above, also takes a
        // CheckoutSendOrderFailed. Whether the two receive one shared instance depends on that
        // type's registration.
        val checkoutSendOrderFailed = scope.get<CheckoutSendOrderFailed>()
        val orderBuilder = scope.get<OrderBuilder>()
        val marketingCampaignTrackingWrapper = scope.get<MarketingCampaignTrackingWrapper>()
        val termsAndConditionsComponent = scope.get<TermsAndConditionsComponent>()
        val jokerHelper = scope.get<JokerHelper>()
        val paymentDataRepository = scope.get<PaymentDataRepository>()
        val onlinePaymentTokenManager = scope.get<OnlinePaymentTokenManager>()
        val demandCapacityRepository = scope.get<DemandCapacityRepository>()
        val checkOutValidator = scope.get<CheckOutValidator>()
        val checkoutStateRepository = scope.get<CheckoutStateRepository>()
        val paymentDataProvider = scope.get<PaymentDataProvider>()
        // The two widget view models come from the scope rather than being created here, so their
        // lifetime is whatever their registrations give them.
        val greenWidgetViewModel = scope.get<GreenWidgetViewModel>()
        val contactLessWidgetViewModel = scope.get<ContactLessWidgetViewModel>()
        val tipCheckoutHelper = scope.get<TipCheckoutHelper>()
        val sendOrderStepsWrapper = scope.get<SendOrderStepsWrapper>()
        // With twenty positional arguments, the order is easy to break. Each new dependency must
        // be inserted where the constructor declares it, and a misplaced argument of a different
        // type fails to compile.
        return SendOrderStepsPresenter(session, registerOrderResponsePresenter, putUpdateUserTask, checkOutTrackingWrapper, recentlyOrderedValidator, checkoutSendOrderFailed, orderBuilder, marketingCampaignTrackingWrapper,
                termsAndConditionsComponent, jokerHelper, paymentDataRepository, onlinePaymentTokenManager, demandCapacityRepository, checkOutValidator, checkoutStateRepository, paymentDataProvider, greenWidgetViewModel,
                contactLessWidgetViewModel, tipCheckoutHelper, sendOrderStepsWrapper)
    }
}
