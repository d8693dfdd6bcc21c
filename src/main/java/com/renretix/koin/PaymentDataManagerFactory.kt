/*
 * Creates PaymentDataManager from a PaymentDataProvider and a CheckOutOrderWrapper, both resolved
 * by type from the Koin scope. Definition parameters are ignored.
 */
package com.renretix.koin

import com.renretix.models.models.payment.PaymentDataProvider
import com.renretix.paymentmethods.PaymentDataManager
import com.renretix.presenters.checkout.wrappers.CheckOutOrderWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentDataManagerFactory : Function2<Scope, DefinitionParameters, PaymentDataManager> {
    /**
     * Arguments are positional: the provider goes first and the wrapper second, matching the
     * constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PaymentDataManager(
        scope.get<PaymentDataProvider>(),
        scope.get<CheckOutOrderWrapper>()
    )
}
