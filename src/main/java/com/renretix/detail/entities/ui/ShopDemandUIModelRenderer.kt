/*
 * Carries only a shop id, which defaults to 0L.
 */
package com.renretix.detail.entities.ui

data class ShopDemandUIModelRenderer(
    val shopId: Long= 0L,
)
