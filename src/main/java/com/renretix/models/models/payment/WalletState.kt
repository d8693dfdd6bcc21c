/*
 * Mutable wallet payment state whose flags and balance callers change in place.
 */
package com.renretix.models.models.payment

data class WalletState(
    var isWalletMvpEnabled: Boolean = false,
    var isUseWalletBalance: Boolean = false,
    var availableWalletBalance: Double = 0.0,
    var partialWalletPayment: Boolean = false
) {
    /**
     * Leaves isWalletMvpEnabled untouched, so the feature flag survives a reset.
     */
    fun clear() {
        isUseWalletBalance = false
        availableWalletBalance = 0.0
        partialWalletPayment = false
    }
}
