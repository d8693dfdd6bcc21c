package com.renretix.cart.service

import com.renretix.cart.service.extension.CartExtension.toOldCartResult
import com.renretix.cart.service.repository.models.GetCartResult

/**
 * Converts to the older GetCartResult model through toOldCartResult before it reaches success.
 */
private class RedeemVoucherSuccessForwarder(
    private val success: (com.renretix.models.results.GetCartResult) -> Unit
) : (GetCartResult) -> Unit {
    override fun invoke(result: GetCartResult) {
        success(result.toOldCartResult())
    }
}
