/*
 * Lists the places from which the order status screen can be opened, each with a lowercase text
 * value read through getValue.
 */
package com.renretix.activities.orderstatus.detail;

/**
 * Where the order status screen was opened from.
 */
public enum EnumOrderStatusOrigin {

    ORIGIN_ORDER_STATUS_CONFIRMATION("order_confirmation"),
    ORIGIN_ORDER_STATUS_SHOP_LIST("shop_list"),
    ORIGIN_ORDER_STATUS_FIXED_FOOTER("fixed_footer"),
    ORIGIN_ORDER_STATUS_OFERTON("oferton"),
    ORIGIN_ORDER_STATUS_PUSH("push");

    private final String value;

    EnumOrderStatusOrigin(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
