/*
 * Lists the kinds of shop list update as constants, each paired with a lowercase text id, and
 * marks a subset of them as non-overridable. The enum is Serializable, so a value can travel
 * inside Serializable data such as ShopListEventData.
 */
package com.renretix.gtmtracking.shoplist;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

@Deprecated
public enum UpdateActions implements Serializable {
    FILTER("filter"),
    REMOVE_FILTER("remove_filter"),
    RESTORE("restore"),
    SORTING("sorting"),
    CHANGE_ADDRESS("change_address"),
    SEARCH("search"),
    SEARCH_FALLBACK("search_fallback"),
    REMOVE_SEARCH("remove_search"),
    REFRESH("refresh"),
    VERTICAL("vertical"),
    ENTER_CHANNEL("enter_channel"),
    LEAVE_CHANNEL("leave_channel"),
    ENTER_SWIMLANE("enter_swimlane"),
    LEAVE_SWIMLANE("leave_swimlane"),
    ENTER_VERTICAL("enter_vertical"),
    LEAVE_VERTICAL("leave_vertical");

    /**
     * Text form of the action; for example, ENTER_CHANNEL carries "enter_channel".
     */
    public final String id;

    UpdateActions(String id) {
        this.id = id;
    }

    /**
     * Builds a new HashSet on every call, so a caller can change its copy without affecting
     * others. It holds ten actions: the six enter and leave actions plus SEARCH, SEARCH_FALLBACK,
     * RESTORE and REMOVE_SEARCH. FILTER, REMOVE_FILTER, SORTING, CHANGE_ADDRESS, REFRESH and
     * VERTICAL are left out.
     */
    public static Set<UpdateActions> nonOverridableActions() {
        Set<UpdateActions> result = new HashSet<>();
        result.add(ENTER_CHANNEL);
        result.add(ENTER_SWIMLANE);
        result.add(ENTER_VERTICAL);
        result.add(LEAVE_CHANNEL);
        result.add(LEAVE_SWIMLANE);
        result.add(LEAVE_VERTICAL);
        result.add(SEARCH);
        result.add(SEARCH_FALLBACK);
        result.add(RESTORE);
        result.add(REMOVE_SEARCH);
        return result;
    }
}
