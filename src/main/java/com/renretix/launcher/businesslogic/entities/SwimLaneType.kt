/*
 * Maps swim lane type strings to enum entries, and treats null, empty or unknown strings as
 * DEFAULT.
 */
package com.renretix.launcher.businesslogic.entities

enum class SwimLaneType(var value: String) {
    PRODUCTS("products"),
    PRODUCTS_SHELVES("products_shelves"),
    CATEGORIES("categories"),
    PARTNERS("partners"),
    LAST_PARTNERS("last_partners"),
    REPEAT_ORDER("repeat_order"),
    ANY_PRODUCT("any_product"),
    ORDER_STATUS("order_status"),
    DEFAULT("default");

    companion object {
        fun fromValue(type: String?): SwimLaneType {
            if (type.isNullOrEmpty()) return DEFAULT
            // Matching is exact and case-sensitive, so "Products" falls back to DEFAULT.
            return values().find { it.value == type } ?: DEFAULT
        }
        /**
         * The literal "default" also counts as unsupported.
         */
        fun supportedType(type: String?) = fromValue(type) != DEFAULT
    }
}
