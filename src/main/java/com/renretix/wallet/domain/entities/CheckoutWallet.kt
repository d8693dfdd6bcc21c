/*
 * Describes the wallet side of a checkout: the chosen payment method with its amount and logo, and
 * how much wallet balance to apply. Values are collected on the mutable Builder, whose chained
 * setters each return the builder, and build copies them into an immutable instance.
 */
package com.renretix.wallet.domain.entities

data class CheckoutWallet(
        val isOnlinePm: Boolean,
        val useWalletBalance: Boolean,
        val selectedPm: String?,
        val selectedPmAmount: Double?,
        val selectedPmLogoUrl: String?,
        val walletBalanceToUse: Double?,
        val actionText: String
) {
    /**
     * Copies the builder's fields by position, so this argument order must follow the primary
     * constructor, not the Builder's declaration order.
     */
    private constructor(builder: Builder) : this(
            builder.isOnlinePm,
            builder.useWalletBalance,
            builder.selectedPm,
            builder.selectedPmAmount,
            builder.selectedPmLogoUrl,
            builder.walletBalanceToUse,
            builder.actionText
    )

    class Builder {
        var isOnlinePm: Boolean = false
        var selectedPm: String? = null
        var selectedPmAmount: Double? = null
        var selectedPmLogoUrl: String? = null
        var useWalletBalance: Boolean = false
        var walletBalanceToUse: Double? = null
        var actionText: String = "Editar"

        fun actionText(actionText: String) = apply { this.actionText = actionText }
        fun build() = CheckoutWallet(this)
        // Setters accept only non-null values, so clearing a nullable field back to null needs
        // direct property assignment.
        fun selectedPm(selectedPm: String) = apply { this.selectedPm = selectedPm }
        fun selectedPmAmount(selectedPmAmount: Double) = apply { this.selectedPmAmount = selectedPmAmount }
        fun selectedPmLogoUrl(selectedPmLogoUrl: String) = apply { this.selectedPmLogoUrl = selectedPmLogoUrl }
        fun useWalletBalance(useWalletBalance: Boolean) = apply { this.useWalletBalance = useWalletBalance }
        fun walletBalanceToUse(walletBalanceToUse: Double) = apply { this.walletBalanceToUse = walletBalanceToUse }
        fun isOnlinePm(isOnlinePm: Boolean) = apply { this.isOnlinePm = isOnlinePm }
    }
}
