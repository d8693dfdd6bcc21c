/*
 * Maps a payment rejection code to a localized card error message through ResourceProvider; any
 * other code, including null, gives an empty string.
 */
package com.renretix.activities.checkout

import com.renretix.R
import com.renretix.models.extensions.empty
import com.renretix.repository.ResourceProvider

object PaymentErrorUtils {
    @JvmStatic
    fun provideRejectedReason(rejectedReason: String?): String = when (rejectedReason) {
        "insufficient.funds.error" -> ResourceProvider.getString(R.string.payment_error_card_insufficient_funds_state)
        "blocked.card" -> ResourceProvider.getString(R.string.payment_error_card_blocked_state)
        "expired.error" -> ResourceProvider.getString(R.string.payment_error_card_expired_state)
        "invalid.error" -> ResourceProvider.getString(R.string.payment_error_card_invalid_state)
        else -> String.empty()
    }
}
