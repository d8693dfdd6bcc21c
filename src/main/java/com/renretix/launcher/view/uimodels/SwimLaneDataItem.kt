/*
 * Base for swim-lane cards: an identifier, a card type and a mutable position.
 */
package com.renretix.launcher.view.uimodels

import com.renretix.launcher.businesslogic.entities.TypeOfCard

abstract class SwimLaneDataItem(
    val identifier: Long,
    val typeOfCard: TypeOfCard = TypeOfCard.DEFAULT,
) {
    var position: Int = 0
}
