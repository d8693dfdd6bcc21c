/*
 * Immutable product and shop id pair, with no Gson key annotations.
 */
package com.renretix.detail.entities.network.request

data class GetProductRequest(
    val productId: Long,
    val shopId: Long,
)
