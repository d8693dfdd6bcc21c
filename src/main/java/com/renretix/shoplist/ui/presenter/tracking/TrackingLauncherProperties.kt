/*
 * Holds the property keys used in launcher and swimlane tracking events; each constant's value is
 * the key string written into an event's property map.
 */
package com.renretix.shoplist.ui.presenter.tracking

internal enum class TrackingLauncherProperties(val value: String) {
    BUSINESS_TYPE_SHOWN(value = "BusinessTypeShown"),
    ORDER_STATUS_SHOWN(value = "OrderStatusShown"),
    SWIMLANES_SHOWN(value = "swimlanesShown"),
    SHOP_ID(value = "shopId"),
    PRODUCT_SKU(value = "productSku"),
    SWIMLANE_TITLE(value = "swimlaneTitle"),
    POSITION_ITEM(value = "positionItem"),
    SWIMLANE_POSITION(value = "swimlanePosition"),
    ACTION(value = "action"),
    TYPE(value = "type"),
    SCREEN_TYPE(value = "screenType"),
    SWIMLANE_TYPE(value = "swimlaneType")
}
