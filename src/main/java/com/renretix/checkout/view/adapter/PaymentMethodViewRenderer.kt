/*
 * Renders the wallet payment method row: create builds a WalletPaymentMethodComponent, and bind
 * first hands it the PaymentMethodItemConfiguration, then finds its CheckoutWalletWidget by
 * R.id.checkoutWalletWidget and hooks that widget's click to the model's editPaymentAction.
 */
package com.renretix.checkout.view.adapter

import android.view.View
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.checkout.R
import com.renretix.checkout.view.customviews.WalletPaymentMethodComponent
import com.renretix.checkout.view.uimodels.PaymentMethodItemConfiguration
import com.renretix.wallet.delivery.checkout.CheckoutWalletWidget

internal class PaymentMethodViewRenderer : ViewRenderer<PaymentMethodItemConfiguration, WalletPaymentMethodComponent>(PaymentMethodItemConfiguration::class) {

    override fun create(parent: ViewGroup): WalletPaymentMethodComponent {
        return WalletPaymentMethodComponent(
            parent.context
        )
    }

    override fun bind(view: WalletPaymentMethodComponent, model: PaymentMethodItemConfiguration, position: Int) {
        view.bind(model)
        // The widget is looked up and initialised on every bind, so a recycled view calls the
        // current item's editPaymentAction rather than an earlier item's.
        view.findViewById<CheckoutWalletWidget>(R.id.checkoutWalletWidget)
            .init(View.OnClickListener { model.editPaymentAction.invoke() })
    }
}
