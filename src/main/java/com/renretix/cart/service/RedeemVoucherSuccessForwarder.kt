package com.renretix.cart.service

import com.renretix.cart.service.extension.toOldCartResult
import com.renretix.cart.service.repository.models.GetCartResult
import com.renretix.models.results.CartResult

/**
 * Converts to the older CartResult through toOldCartResult before it reaches success.
 */
private class RedeemVoucherSuccessForwarder(
    private val success: (CartResult) -> Unit
) : (GetCartResult) -> Unit {
    override fun invoke(result: GetCartResult) {
        success(result.toOldCartResult())
    }
}
