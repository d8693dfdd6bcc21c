/*
 * Builds a RegisterOrderResponsePresenter for Koin by resolving its seven dependencies from the
 * Scope and passing them to the constructor by position; the DefinitionParameters are unused. The
 * RegisterOrderResponseTrackingManager type is built in
 * RegisterOrderResponseTrackingManagerFactory from an Android Context. Resolution here can
 * therefore depend on Koin having a Context available.
 */
package com.renretix.koin

import com.renretix.checkout.tracking.CheckOutTrackingWrapper
import com.renretix.checkout.view.customviews.PaymentErrorGenerator
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.presenters.checkout.sendorder.CheckoutSendOrderFailed
import com.renretix.presenters.checkout.sendorder.RegisterOrderResponsePresenter
import com.renretix.presenters.checkout.sendorder.RegisterOrderResponseTrackingManager
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterOrderResponsePresenterFactory : Lambda<RegisterOrderResponsePresenter>(2), Function2<Scope, DefinitionParameters, RegisterOrderResponsePresenter> {

    override fun invoke(scope: Scope, params: DefinitionParameters): RegisterOrderResponsePresenter {
        val session = scope.get<Session>()
        val registerOrderResponseTrackingManager = scope.get<RegisterOrderResponseTrackingManager>()
        val paymentErrorGenerator = scope.get<PaymentErrorGenerator>()
        val fwfExecutor = scope.get<FwfExecutor>()
        val checkoutStateRepository = scope.get<CheckoutStateRepository>()
        // SendOrderStepsPresenterFactory also requests CheckoutSendOrderFailed. Whether both
        // presenters receive the same instance depends on how that type is registered.
        val checkOutSendOrderFailed = scope.get<CheckoutSendOrderFailed>()
        val checkOutTrackingWrapper = scope.get<CheckOutTrackingWrapper>()
        // The constructor takes these arguments by position, so their order must match its
        // parameter list.
        return RegisterOrderResponsePresenter(session, registerOrderResponseTrackingManager, paymentErrorGenerator,
                fwfExecutor, checkoutStateRepository, checkOutSendOrderFailed, checkOutTrackingWrapper)
    }
}
