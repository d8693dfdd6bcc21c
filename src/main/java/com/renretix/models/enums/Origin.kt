/*
 * Lists origins with string values, and SUBSCRIPTION_DEEPLINK alone holds a value that starts with
 * a slash.
 */
package com.renretix.models.enums

enum class Origin(var value: String) {
    REPEAT_ORDER("repeat_order"),
    ORDER_STATUS("order_status"),
    ACCOUNT("account"),
    SUBSCRIPTION_DEEPLINK("/subscriptions"),
    MY_ACCOUNT("my_account"),
    SUBSCRIPTION_LIST("subscription_list")
}
