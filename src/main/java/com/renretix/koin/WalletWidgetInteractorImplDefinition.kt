/*
 * Builds a new WalletWidgetInteractorImpl around the PaymentMethodWidget resolved from the scope,
 * and ignores the definition parameters.
 */
package com.renretix.koin

import com.renretix.paymentmethods.WalletWidgetInteractorImpl
import com.renretix.wallet.delivery.checkout.PaymentMethodWidget
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WalletWidgetInteractorImplDefinition : Function2<Scope, DefinitionParameters, WalletWidgetInteractorImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): WalletWidgetInteractorImpl {
        // Resolution fails with a Koin exception if the scope cannot supply a PaymentMethodWidget.
        return WalletWidgetInteractorImpl(
            scope.get<PaymentMethodWidget>()
        )
    }
}
