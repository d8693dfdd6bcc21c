/*
 * Mutable holder for a swim-lane click that trackSwimLaneClicked reads. Fields start as empty
 * strings or unset numbers, and action defaults to "item".
 */
package com.renretix.launcher.businesslogic.tracking.attr

import com.renretix.models.extensions.empty
import com.renretix.models.extensions.noSet

public class SwimLaneClickedEvent {
    public var action: String = ACTION_ITEM
    public var swimLaneTitle: String = String.empty()
    /**
     * The Long ids reuse the Int unset marker, widened with toLong, so ids and positions share one
     * numeric sentinel.
     */
    public var shopId: Long = Int.noSet().toLong()
    public var productSku: Long = Int.noSet().toLong()
    public var positionItem: Int = Int.noSet()
    public var swimLanePosition: Int = Int.noSet()
    public var swimLaneType: String = String.empty()
    public var screenType: String = String.empty()

    private companion object {
        const val ACTION_ITEM = "item"
    }
}
