/*
 * Enumerates wallet feature toggles, each carrying the string key that identifies its flag.
 */
package com.renretix.wallet.infrastructure

enum class WalletFwfFeatures(val value: String) {
    WALLET_MVP("android-wallet-v0"),
    WALLET_CASH_COLLECTION("android-wallet-cash-collection"),
    WALLET_TOP_UPS("android-wallet-topups"),
    WALLET_LOGO("android-wallet-logo"),
    WALLET_TOPUP_FORCE_UPDATE("android-wallet-topup-force-update");
}
