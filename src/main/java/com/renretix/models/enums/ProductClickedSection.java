/*
 * Pairs each of ten section constants with a lowercase, underscore-separated string that getValue
 * exposes.
 */
package com.renretix.models.enums;

import java.io.Serializable;

public enum ProductClickedSection implements Serializable {
    MENU("menu"),
    WIDGET("widget"),
    BRANDED_SHELVE("branded_shelve"),
    CUSTOM_SECTION("custom_section"),
    BRANDED_BANNER("branded_banner"),
    REPEAT_PRODUCT("repeat_product"),
    SECTION_DETAILS("section_details"),
    SEARCH("search"),
    SEARCH_FAILED_MENU("search_failed_menu"),
    SEARCH_FAILED_SECTION_DETAIL("search_failed_section_detail");

    private String section;

    ProductClickedSection(String section) {
        this.section = section;
    }

    /**
     * Returns the snake_case string rather than name(), so SEARCH_FAILED_MENU gives
     * "search_failed_menu".
     */
    public String getValue() {
        return this.section;
    }
}
