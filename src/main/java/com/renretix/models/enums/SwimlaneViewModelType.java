/*
 * Pairs nine swimlane kinds with lowercase strings and resolves incoming strings back to a
 * constant, with DEFAULT as the catch-all for anything unrecognised.
 */
package com.renretix.models.enums;

import com.renretix.models.utils.StringUtils;

public enum SwimlaneViewModelType {
    PRODUCTS("products"),
    PRODUCTS_SHELVES("products_shelves"),
    CATEGORIES("categories"),
    PARTNERS("partners"),
    LAST_PARTNERS("last_partners"),
    REPEAT_ORDER("repeat_order"),
    ANY_PRODUCT("any_product"),
    ORDER_STATUS("order_status"),
    DEFAULT("default");

    String value;

    SwimlaneViewModelType(String value) {
        this.value = value;
    }

    /**
     * Linear scan using case-sensitive equals. Null, empty or unknown input, and a differently
     * cased "Products", all fall through to DEFAULT rather than returning null.
     */
    public static SwimlaneViewModelType fromValue(String type) {
        if (!StringUtils.isNullOrEmptyString(type)) {
            SwimlaneViewModelType[] swimlaneViewModelTypes = values();
            for (SwimlaneViewModelType swimlaneViewModelType : swimlaneViewModelTypes) {
                if (swimlaneViewModelType.value.equals(type)) {
                    return swimlaneViewModelType;
                }
            }
        }

        return DEFAULT;
    }

    public static boolean supportedType(String type) {
        return fromValue(type) != null;
    }

    public String getValue() {
        return value;
    }
}
