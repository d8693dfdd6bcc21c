/*
 * Gives each context attribute a string key through value, and entries are written with ATTR_
 * constant names. The keys mix snake_case and camelCase, so the exact spelling of each value, not
 * the constant name, is what any code reading the key must match.
 */
package com.renretix.fwf.businesslogic.config

enum class FwfContextAttributes(val value: String) {
    ATTR_DEVICE_ID("device_id"),
    ATTR_VERSION("version"),
    ATTR_OS_VERSION("osVersion"),
    ATTR_BUILD("build"),
    ATTR_DEVICE("device"),
    ATTR_PLATFORM("platform"),
    ATTR_COUNTRY("country"),
    ATTR_CITY("city"),
    ATTR_SHOP_ID("shopId"),
    ATTR_USER_NAME("user_name"),
    ATTR_USER_FIRST_NAME("user_first_nme"),
    ATTR_USER_LAST_NAME("user_last_name"),
    ATTR_BUSINESS_TYPE("businessType"),
    ATTR_LOCATION_AREA_ADDRESS("locationAreaAddress"),
    ATTR_LOCAL_TIME("localTime"),
    ATTR_IS_NEW_USER("isNewUser"),
    ATTR_USER_HAS_VOUCHER("userHasVoucher"),
    ATTR_SHOP_HAS_VOUCHER("shopHasVoucher"),
    ATTR_USER_HAS_ORDERS("userHasOrders")
}
