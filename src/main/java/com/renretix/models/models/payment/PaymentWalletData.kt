package com.renretix.models.models.payment

/**
 * The wallet part of the payment: whether it is offered and how much of the balance the order uses.
 */
class PaymentWalletData(
    var walletEnabled: Boolean = false,
    var useWalletBalance: Boolean = false,
    var walletBalanceToUse: Double = 0.0,
    var availableWalletBalance: Double = 0.0,
    var partialWalletPayment: Boolean = false,
    var walletCashCollection: Boolean = false,
    var newLogoEnabled: Boolean = false
)
