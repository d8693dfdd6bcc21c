package com.renretix.wallet.infrastructure

/**
 * Holds the configuration flags of the wallet
 */
class WalletConfiguration {

    /**
     * Whether the new wallet logo is enabled
     */
    var isNewLogoEnabled: Boolean = false

    /**
     * Whether top-ups are enabled
     */
    var isTopUpEnabled: Boolean = false
}
