/*
 * String constants for the event names and property keys that the pick-up tracking code sends
 * through TrackingManager. They are internal, so only this module sees them. Changing a value
 * renames that event or field in the recorded data.
 */
package com.renretix.shoplist.businesslogic.tracking

//event names
internal const val EVENT_MAP_CLOSED = "map.closed"
internal const val EVENT_MAP_LOADED = "map.loaded"
internal const val EVENT_MAP_SHOP_CLICKED = "map_shop.clicked"
internal const val EVENT_PICKUP_BUTTON_CLICKED = "pickup_button.clicked"
internal const val EVENT_SHOP_CLICKED = "shop.clicked"
internal const val EVENT_SHOP_LIST_LOADED = "shoplist.loaded"
internal const val EVENT_SHOP_LIST_UPDATED = "shoplist.updated"

//param keys
internal const val PROP_MAP_TYPE = "mapType"
internal const val PROP_MAP_LATITUDE = "mapLatitude"
internal const val PROP_MAP_LONGITUDE = "mapLongitude"
internal const val PROP_SHOP_LIST_OPEN = "shopListOpen"
internal const val PROP_SHOP_LIST_CLOSED = "shopListClosed"
internal const val PROP_SHOP_STATUS = "shopStatus"
internal const val PROP_SHOP_LIST_BUSINESS_TYPE = "shopListBusinessType"
internal const val PROP_SHOP_CLICK_ORIGIN = "shopClickOrigin"
internal const val PROP_IS_OPEN = "isOpen"
internal const val PROP_PICKUP_SHOWN = "pickupShown"
/**
 * Used as the shop id key by both map_shop.clicked and shop.clicked.
 */
internal const val PROP_SHOP_ID = "shopId"
internal const val PROP_SHOP_NAME = "shopName"

internal const val PROP_ORIGIN = "origin"
