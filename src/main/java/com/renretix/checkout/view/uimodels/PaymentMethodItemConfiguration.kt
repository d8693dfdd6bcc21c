/*
 * Describes the checkout payment row: whether a method is chosen and online, its description and
 * logo, the edit callback, whether a QR code is used, and the wallet balance to apply against the
 * cart total. A Builder filled inside the companion build block supplies every value, and the
 * private constructor copies them across. Only useQrCode is read-only afterwards.
 */
package com.renretix.checkout.view.uimodels

import com.renretix.models.extensions.default
import com.renretix.orderui.view.uimodels.ItemConfiguration

class PaymentMethodItemConfiguration(
    var walletNewLogo: Boolean,
    var hasPaymentMethodSelected: Boolean,
    var useWalletBalance: Boolean,
    var walletBalanceToUse: Double,
    var cartTotal: Double,
    var paymentMethodIsOnline: Boolean,
    var paymentMethodDescription: String?,
    var paymentMethodLogo: String?,
    var editPaymentAction: () -> Unit,
    val useQrCode: Boolean
) : ItemConfiguration() {

    private constructor(builder: Builder) : this(
        builder.walletNewLogo,
        builder.hasPaymentMethodSelected,
        builder.useWalletBalance,
        builder.walletBalanceToUse,
        builder.cartTotal,
        builder.paymentMethodIsOnline,
        builder.paymentMethodDescription,
        builder.paymentMethodLogo,
        builder.editPaymentAction,
        builder.useQrCode
    )

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var walletNewLogo: Boolean = false
        var hasPaymentMethodSelected: Boolean = false
        var useWalletBalance: Boolean = false
        /**
         * Both amounts start at Double.default(), and nothing here ties walletBalanceToUse to
         * cartTotal, so callers must keep them consistent.
         */
        var walletBalanceToUse: Double = Double.default()
        var cartTotal: Double = Double.default()
        var paymentMethodIsOnline: Boolean = false
        /**
         * These stay null unless the block sets them, and the class keeps them nullable.
         */
        var paymentMethodDescription: String? = null
        var paymentMethodLogo: String? = null
        var editPaymentAction: () -> Unit = { }
        var useQrCode: Boolean = false

        fun build() = PaymentMethodItemConfiguration(this)
    }
}
