/*
 * Tags each kind of tracked update with a lowercase string id, and marks the enter, leave and
 * search actions as a separate group.
 */
package com.renretix.models.tracking

import java.io.Serializable

enum class UpdateActions(val id: String) : Serializable {
    FILTER("filter"),
    REMOVE_FILTER("remove_filter"),
    SORTING("sorting"),
    CHANGE_ADDRESS("change_address"),
    SEARCH("search"),
    REMOVE_SEARCH("remove_search"),
    REFRESH("refresh"),
    VERTICAL("vertical"),
    ENTER_CHANNEL("enter_channel"),
    LEAVE_CHANNEL("leave_channel"),
    ENTER_SWIMLANE("enter_swimlane"),
    LEAVE_SWIMLANE("leave_swimlane"),
    ENTER_VERTICAL("enter_vertical"),
    LEAVE_VERTICAL("leave_vertical");

    companion object {
        /**
         * Builds a new HashSet on every call, so a caller may change its copy freely; it holds
         * eight actions, leaving out FILTER, REMOVE_FILTER, SORTING, CHANGE_ADDRESS, REFRESH and
         * VERTICAL.
         */
        fun nonOverridableActions(): Set<UpdateActions> {
            val set: MutableSet<UpdateActions> = HashSet()
            set.add(ENTER_CHANNEL)
            set.add(ENTER_SWIMLANE)
            set.add(ENTER_VERTICAL)
            set.add(LEAVE_CHANNEL)
            set.add(LEAVE_SWIMLANE)
            set.add(LEAVE_VERTICAL)
            set.add(SEARCH)
            set.add(REMOVE_SEARCH)
            return set
        }
    }
}
