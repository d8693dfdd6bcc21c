/*
 * Holds the event names used for order status analytics, grouped into tracking, map and survey
 * events. The values are the exact strings that get reported, so editing one renames the reported
 * event.
 */
package com.renretix.orderstatus.businesslogic.tracking

object Events {

    // Order Status Tracking
    const val ORDER_STATUS_LOADED = "order_status_loaded"
    const val ONLINE_HELP_CLICKED = "online_help_clicked"
    const val CALL_PARTNER_CLICKED = "call_partner_clicked"
    const val VIEW_MAP_CLICKED = "view_map_clicked"
    const val VIEW_MAP_CLOSED = "view_map_closed"
    const val OS_SEARCH_CONNECTION_DISPLAYED = "os_search_connection_displayed"
    const val OS_NO_CONNECTION_DISPLAYED = "os_no_connection_displayed"
    /**
     * The constant name ends in CLICK, but the reported value is "os_retry_clicked".
     */
    const val OS_RETRY_CLICK = "os_retry_clicked"
    const val RETURN_TO_HOME = "return_to_home_clicked"
    const val ORDER_STATUS_CLOSED = "order_status_closed"
    const val ORDER_STATUS_FAILED = "order_status_failed"
    const val ORDER_STATUS_EXPANDED = "order_status_expanded"
    const val ORDER_STATUS_COLLAPSED = "order_status_collapsed"

    // Order Status Map
    const val ORDER_STATUS_MAP_LOADED = "os_map_loaded"
    /**
     * This is a separate event from VIEW_MAP_CLOSED: "os_map_closed" and "view_map_closed" are
     * reported under different names.
     */
    const val ORDER_STATUS_MAP_CLOSED = "os_map_closed"

    // Order Status Survey
    const val ORDER_SURVEY_LOADED = "survey_loaded"
}
