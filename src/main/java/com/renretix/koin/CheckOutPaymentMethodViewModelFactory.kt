/*
 * Builds CheckOutPaymentMethodViewModel from a Context and a CheckoutStateRepository, both looked
 * up by type in the Koin scope.
 */
package com.renretix.koin

import android.content.Context
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.paymentmethod.CheckOutPaymentMethodViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckOutPaymentMethodViewModelFactory : Function2<Scope, DefinitionParameters, CheckOutPaymentMethodViewModel> {
    /**
     * The Context comes from a plain get<Context>() lookup, so a Context definition must be
     * reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CheckOutPaymentMethodViewModel(scope.get<Context>(), scope.get<CheckoutStateRepository>())
}
