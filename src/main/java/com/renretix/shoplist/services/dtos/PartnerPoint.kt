/*
 * Pairs a shop id and its business type with a Point location.
 */
package com.renretix.shoplist.services.dtos

import com.renretix.models.shop.dto.Point

data class PartnerPoint(
    val shopId: Long,
    val point: Point,
    val businessType: String
)
