/*
 * Describes one shop among the pick-up points, passing its id and coordinate up to
 * PickUpPointUiModel and adding display fields.
 */
package com.renretix.shoplist.view.uimodels

import com.renretix.models.extensions.empty
import com.renretix.shoplist.businesslogic.entities.domain.ShopState
import java.util.Date

/**
 * The defaults describe an open shop with no image, no next hour and no distance.
 */
data class PickUpShopUiModel(
    private val _id: Long,
    private val _coordinate: CoordinateUiModel,
    val name: String,
    val businessType: String,
    var image: String = String.empty(),
    val state: ShopState = ShopState.OPEN,
    val nextHour: Date? = null,
    /** The walking distance from the user, as the server words it ("850 m"). */
    val distance: String = String.empty()
) : PickUpPointUiModel(_id, _coordinate) {
    val isOpen: Boolean get() = state == ShopState.OPEN
}
