/*
 * Keeps one process-wide map of shown messages for tracking, with enums naming message types and
 * origins, and flattens a map into a single string.
 */
package com.renretix.shopdetail.tracking

class ShownMessagesTracking {
    enum class MSG_TYPE {
        preorder, opens_later, momentarily_closed, closed_profile, closed_today,
        free_delivery_basket_size, no_preorder_buckets_available, high_demand, no_immediate_delivery
    }
    enum class MSG_ORIGIN {
        header, toast, cell
    }

    companion object {
        var messagesForTracking: MutableMap<String, String> = mutableMapOf()
            set(value) {
                field = value
            }
    }
}

/**
 * Example: mapOf("a" to "b", "c" to "d") becomes "a,b|c,d"; an empty map gives "".
 */
fun Map<String, String>.asTrackingString(): String {
    return this.toList().joinToString("|") { (trackingKey, trackingValue) ->
        "$trackingKey,$trackingValue"
    }
}
