/*
 * Flag keys whose string values differ from the constant names and mix hyphens and underscores, so
 * lookups must use value.
 */
package com.renretix.orderstatus.utils.enums

enum class OrderStatusFlag(val value: String) {
    AND_ORDERSTATUS_MODULE("and-orderstatus-module"),
    AND_REDISE_OMAPA("and_redise-omapa"),
    AB_CHAT_RIDER_USER("ab_chatrideruser_and"),
    AND_NEW_VERTICALS_REVIEW("newverticalsreview_and"),
    AND_COURIER_ORDER_STATUS("and-courier-order-status"),
    AND_ERROR_CONNECTION("and_error_connection")
}
