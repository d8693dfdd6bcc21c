/*
 * Available balance; hasBalance is false for zero or negative amounts.
 */
package com.renretix.wallet.domain.entities

data class WalletBalance(val availableBalance: Double) {
    fun hasBalance(): Boolean = availableBalance > 0
}
