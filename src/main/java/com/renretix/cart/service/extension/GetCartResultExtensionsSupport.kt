/*
 * Gives Java callers static, null-tolerant access to GetCartResult extensions: a missing result
 * yields an empty discount message, and the free-delivery checks pass their nullable Boolean
 * through toNotNullable.
 */
package com.renretix.cart.service.extension

import com.renretix.cart.service.repository.models.GetCartResult
import com.renretix.commons.util.extensions.toNotNullable

object GetCartResultExtensionsSupport {

    @JvmStatic
    fun getBrandCampaignDiscountMessage(getCartResult: GetCartResult?): String {
        return getCartResult?.safeBrandCampaignDiscountMessage() ?: ""
    }

    @JvmStatic
    fun applyFreeDelivery(getCartResult: GetCartResult?): Boolean = getCartResult?.applyFreeDelivery().toNotNullable()

    @JvmStatic
    fun removedFreeDelivery(getCartResult: GetCartResult?): Boolean = getCartResult?.removedFreeDelivery().toNotNullable()
}
