/*
 * Builds a WalletCheckOutManager from the CheckoutStateRepository, PaymentStateRepository and
 * CartManager that Koin resolves in the given scope, passed in that constructor order.
 */
package com.renretix.koin

import com.renretix.cart.service.CartManager
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.presenters.checkout.WalletCheckOutManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WalletCheckOutManagerDefinition : Function2<Scope, DefinitionParameters, WalletCheckOutManager> {
    override fun invoke(scope: Scope, it: DefinitionParameters): WalletCheckOutManager {
        // If any of the three types has no definition in the scope, Koin throws before the manager
        // is created.
        return WalletCheckOutManager(
            scope.get<CheckoutStateRepository>(),
            scope.get<PaymentStateRepository>(),
            scope.get<CartManager>()
        )
    }
}
