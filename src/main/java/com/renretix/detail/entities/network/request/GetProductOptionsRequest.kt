/*
 * Immutable product and shop ids; max here is a String.
 */
package com.renretix.detail.entities.network.request

data class GetProductOptionsRequest(
    val productId: Long,
    val shopId: Long,
    val max: String,
)
