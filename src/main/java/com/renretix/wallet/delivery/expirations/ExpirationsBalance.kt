/*
 * Holds which expirations summary case applies, an optional amount and the expiry timestamp.
 */
package com.renretix.wallet.delivery.expirations

public class ExpirationsBalance(
    public val case: Case,
    public val amount: Double? = null,
    public val expireDate: Long
) {
    public enum class Case {
        EMPTY, ONE, ONE_NEARLY, MANY, MANY_BUT_ONE_NEARLY, MANY_AND_MANY_NEARLY
    }
}
