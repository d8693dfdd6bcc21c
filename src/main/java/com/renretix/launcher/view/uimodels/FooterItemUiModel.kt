/*
 * Wraps a swim lane as a footer card with type FOOTER.
 */
package com.renretix.launcher.view.uimodels

import com.renretix.launcher.businesslogic.entities.TypeOfCard

class FooterItemUiModel(
    var swimLaneItemUiModel: SwimLaneItemUiModel,
    identifier: Long = 450L
) : SwimLaneDataItem(identifier, TypeOfCard.FOOTER) {
    /**
     * Read once at construction, so reassigning swimLaneItemUiModel later leaves this name
     * unchanged.
     */
    val swimLaneName: String = swimLaneItemUiModel.name
}
