/*
 * Describes one shop card in a swim lane; position sits outside the constructor, so equals and
 * hashCode ignore it.
 */
package com.renretix.home.ui.component.shop.model

import com.renretix.baseui.models.ImageResource
import com.renretix.models.extensions.empty

data class ShopItemSwimLaneUiModel(
    val id: Long,
    val name: String,
    val businessTypeId: String,
    val score: Double,
    val discount: Int,
    val deliveryTime: String,
    val logoUrl: String = String.empty(),
    val backgroundImage: ImageResource
) {
    var position: Int = 0
}
