/*
 * Bundles an order id, a shop id and a business type into one value.
 */
package com.renretix.orderstatus.services.dtos

data class WrapperMapData(
    val orderId: Long,
    val shopId: Long,
    val businessType: String
)
