/*
 * Builds analytics events from a SwimLaneItemUiModel: a group event and two launcher click events.
 * The see-more event differs from the plain click only by setting action. Both click events report
 * the lane code as the title and the lane type uppercased with the default locale.
 */
package com.renretix.launcher.extensions

import com.renretix.launcher.businesslogic.entities.SwimLaneType
import com.renretix.launcher.businesslogic.tracking.attr.ItemGroupEvent
import com.renretix.launcher.businesslogic.tracking.attr.SwimLaneClickedEvent
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel
import java.util.Locale

fun SwimLaneItemUiModel.asItemGroupEvent(): ItemGroupEvent {
    return ItemGroupEvent().also {
        it.groupTitle = title
        it.groupType = getGroupType()
        it.position = position
    }
}

fun SwimLaneItemUiModel.asLauncherSeeMoreEvent(): SwimLaneClickedEvent {
    return SwimLaneClickedEvent().also {
        it.action = "see_more"
        it.screenType = "launcher"
        it.swimLanePosition = position
        // swimLaneTitle is filled from the lane code, not its display title.
        it.swimLaneTitle = code
        it.swimLaneType = type.uppercase(Locale.getDefault())
    }
}

fun SwimLaneItemUiModel.asLauncherSwimLaneClicked(): SwimLaneClickedEvent {
    return SwimLaneClickedEvent().also {
        it.screenType = "launcher"
        it.swimLanePosition = position
        it.swimLaneTitle = code
        it.swimLaneType = type.uppercase(Locale.getDefault())
    }
}

/**
 * Every domain type other than PARTNERS reports as products.
 */
fun SwimLaneItemUiModel.getGroupType(): String{
    return if (this.domainType == SwimLaneType.PARTNERS) {
        "partners"
    } else {
        "products"
    }
}
