/*
 * Mutable holder for an item-group selection that trackItemGroupSelected reads; every field starts
 * as an empty or unset marker.
 */
package com.renretix.launcher.businesslogic.tracking.attr

import com.renretix.models.extensions.empty
import com.renretix.models.extensions.noSet

public class ItemGroupEvent {
    public var groupType: String = String.empty()
    public var groupTitle: String = String.empty()
    public var position: Int = Int.noSet()
    public var groupsQuantity: Int = Int.noSet()
    public var itemsIds: List<Long> = emptyList()
}
