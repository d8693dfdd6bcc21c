/*
 * Assembles OrderBuilderImpl from eight scope dependencies: discounts, the session, checkout
 * state, current shopping state, the order wrapper, device info, delivery times and payment data.
 * PaymentDataManagerFactory also takes a CheckOutOrderWrapper, so the builder and the payment data
 * manager see the same wrapper only when that type is registered as a single.
 */
package com.renretix.koin

import com.renretix.cart.service.implementation.session.utils.DeliveryTimeHelper
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import com.renretix.paymentmethods.PaymentDataManager
import com.renretix.presenters.checkout.accounting.DiscountManager
import com.renretix.presenters.checkout.deviceinfo.DeviceInformationHelper
import com.renretix.presenters.checkout.order.OrderBuilderImpl
import com.renretix.presenters.checkout.wrappers.CheckOutOrderWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderBuilderImplFactory : Function2<Scope, DefinitionParameters, OrderBuilderImpl> {
    /**
     * DiscountManager is requested by that exact type, so a definition must be registered or bound
     * under DiscountManager, or resolution fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = OrderBuilderImpl(
        scope.get<DiscountManager>(),
        scope.get<Session>(),
        scope.get<CheckoutStateRepository>(),
        scope.get<CurrentState>(),
        scope.get<CheckOutOrderWrapper>(),
        scope.get<DeviceInformationHelper>(),
        scope.get<DeliveryTimeHelper>(),
        scope.get<PaymentDataManager>()
    )
}
