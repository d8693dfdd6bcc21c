/*
 * Turns a shopping Shop into the PartnerPoint request DTO. Its Point is built from the nullable
 * latitude and longitude through toNotNullable, and the business type is empty when none is set.
 */
package com.renretix.shoplist.extensions

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.models.shopping.Shop
import com.renretix.models.shop.dto.Point
import com.renretix.shoplist.services.dtos.PartnerPoint

internal fun Shop.asPartnerPoint(): PartnerPoint {
    return PartnerPoint(
            shopId = this.id,
            point = getPoint(),
            businessType = this.businessTypeId.orEmpty()
    )
}

internal fun Shop.getPoint(): Point {
    return Point(lat = this.latitude.toNotNullable(), lng = this.longitude.toNotNullable())
}
