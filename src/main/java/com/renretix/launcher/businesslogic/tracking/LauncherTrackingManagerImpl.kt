/*
 * Turns launcher event objects into analytics events. Each method opens an event by name on
 * TrackingManager, adds every field of its event under a fixed property key after passing it
 * through orNoSet, then sends it. The private list overload below formats itemsIds.
 */
package com.renretix.launcher.businesslogic.tracking

import com.renretix.launcher.businesslogic.tracking.attr.ItemGroupEvent
import com.renretix.launcher.businesslogic.tracking.attr.SwimLaneClickedEvent
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.orNoSet
import com.renretix.tracking.TrackingManager

class LauncherTrackingManagerImpl : LauncherTrackingManager {

    override suspend fun trackItemGroupSelected(data: ItemGroupEvent) {
        // The event name comes from the EXCLUSIVE constant, while the swim-lane method passes its
        // name inline.
        TrackingManager.createEvent(EXCLUSIVE)
            .addProperty("groupType", data.groupType.orNoSet())
            .addProperty("groupTitle", data.groupTitle.orNoSet())
            .addProperty("position", data.position.orNoSet())
            .addProperty("groupsQuantity", data.groupsQuantity.orNoSet())
            .addProperty("itemsIds", data.itemsIds.orNoSet())
            .send()
    }

    override suspend fun trackSwimLaneClicked(data: SwimLaneClickedEvent) {
        // Keys spell "swimlane" in lower case even where the field says swimLane, so renaming a
        // field leaves the sent key unchanged.
        TrackingManager.createEvent("swimlane_clicked")
            .addProperty("action", data.action.orNoSet())
            .addProperty("swimlaneTitle", data.swimLaneTitle.orNoSet())
            .addProperty("shopId", data.shopId.orNoSet())
            .addProperty("productSku", data.productSku.orNoSet())
            .addProperty("positionItem", data.positionItem.orNoSet())
            .addProperty("swimlanePosition", data.swimLanePosition.orNoSet())
            .addProperty("swimlaneType", data.swimLaneType.orNoSet())
            .addProperty("screenType", data.screenType.orNoSet())
            .send()
    }

    /**
     * Formats a list of numbers as its elements joined by ", " inside brackets; for example,
     * listOf(12L, 40L) becomes "[12, 40]".
     */
    private fun <E : Number> List<E>.orNoSet(): String {
        return if (this.isEmpty()) {
            // An empty list is reported the same way as an empty string field.
            String.empty().orNoSet()
        } else {
            this.joinToString(prefix = "[", postfix = "]")
        }
    }

    companion object {
        private const val EXCLUSIVE = "items_group.selected"
    }
}
