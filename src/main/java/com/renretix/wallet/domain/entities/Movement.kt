/*
 * One wallet ledger entry, either credit or debit, with its kind, amount, currency, time and
 * partner.
 */
package com.renretix.wallet.domain.entities

data class Movement(
        val entryType: String,
        val type: String,
        val description: String,
        val currency: String,
        val amount: Double,
        val timestamp: Long,
        val partnerId: String,
        var expiresAt: Long?
) {
    /**
     * The fields stay plain strings, so values outside these constants are not rejected.
     */
    object Type {
        const val PAYMENT = "PAYMENT"
        const val CASHBACK = "CASHBACK"
        const val EXPIRATION = "EXPIRATION"
    }

    object EntryType {
        const val CREDIT = "CREDIT"
        const val DEBIT = "DEBIT"
    }
}
