/*
 * Reduces a payment ErrorResult to one string for tracking. The result is the error detail when it
 * is one of four known card codes, and "NOT_SET" otherwise, including whenever the message is
 * HIGH_RISK.
 */
package com.renretix.checkout.utils

import com.renretix.checkout.businesslogic.entities.ErrorResult
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.extensions.equalsIgnoreCase

import kotlin.jvm.JvmStatic

object TransformError {

    private const val ERROR_DETAIL_HIGH_RISK = "HIGH_RISK"
    private const val ERROR_DETAIL_BLOCKED_CARD = "BLOCKED_CARD"
    private const val ERROR_DETAIL_INSUFFICIENT_FUNDS = "INSUFFICIENT_FUNDS"
    private const val ERROR_DETAIL_EXPIRED_CARD = "EXPIRED_CARD"
    private const val ERROR_DETAIL_INVALID_CARD = "INVALID_CARD"

    /**
     * True means "NOT_SET". For example, message "x" with errorDetail "expired_card" yields false
     * under equalsIgnoreCase, while message "HIGH_RISK" yields true whatever the detail.
     */
    private fun errorTrackingValue(
        errorResult: ErrorResult
    ): Boolean =
        (
            errorResult.message.equalsIgnoreCase(ERROR_DETAIL_HIGH_RISK) ||
                !(
                    errorResult.errorDetail.equalsIgnoreCase(ERROR_DETAIL_BLOCKED_CARD) ||
                        errorResult.errorDetail.equalsIgnoreCase(ERROR_DETAIL_INSUFFICIENT_FUNDS) ||
                        errorResult.errorDetail.equalsIgnoreCase(ERROR_DETAIL_EXPIRED_CARD) ||
                        errorResult.errorDetail.equalsIgnoreCase(ERROR_DETAIL_INVALID_CARD)
                    )
            )

    @JvmStatic
    fun transformErrorResultValue(
        errorResult: ErrorResult
    ): String {
        return if (errorTrackingValue(errorResult)) {
            "NOT_SET"
        } else {
            errorResult.errorDetail.toNotNullable()
        }
    }
}
