/*
 * Builds more verticals events. The builder writes into one event's properties, joining each list
 * of verticals into a single string separated by commas, so ["a", "b"] is stored as "a,b". build
 * returns that same event, so a with call made after build still changes the event already
 * returned.
 */
package com.renretix.home.tracking.events

import com.renretix.home.tracking.attribute.LauncherEventNames

class MoreVerticalEvent(eventName: LauncherEventNames) : BaseEvent(eventName) {

    class Builder(eventName: LauncherEventNames) {
        private val item = MoreVerticalEvent(eventName)

        fun withHideVertical(hideVerticals: List<String>) = this.apply {
            item.properties[HIDE_VERTICALS] = hideVerticals.joinToString(SEPARATOR)
        }

        fun withShopListBusinessIndex(verticals: List<String>) = this.apply {
            item.properties[SHOP_LIST_BUSINESS_INDEX] = verticals.joinToString(SEPARATOR)
        }

        fun build(): MoreVerticalEvent = item
    }

    companion object {
        private const val HIDE_VERTICALS = "hideVerticals"
        private const val SHOP_LIST_BUSINESS_INDEX = "shopListBusinessIndex"
        private const val SEPARATOR = ","
    }
}
