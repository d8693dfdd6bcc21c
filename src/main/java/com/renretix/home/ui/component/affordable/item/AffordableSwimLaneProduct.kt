package com.renretix.home.ui.component.affordable.item

import com.renretix.baseui.views.carousel.SwimLaneProduct

/**
 * A product card of the affordable carousel: a SwimLaneProduct that also shows its shop and
 * delivery time.
 */
interface AffordableSwimLaneProduct : SwimLaneProduct {
    fun deliveryTime(): String
    fun shopName(): String
}
