/*
 * Maps a type string onto one of a fixed set of business categories and keeps a string value for
 * each constant. GENERIC is returned when the input is empty, unknown or not matched.
 */
package com.renretix.models.models.utils;

import com.renretix.models.utils.StringUtils;

/**
 * Class that represent a business type
 *
 */
@Deprecated
public enum BusinessType {
    /**
     * Each constant's value string equals its own name, so getValue() and name() give the same
     * text.
     */
    RESTAURANT("RESTAURANT"), GROCERIES("GROCERIES"), PHARMACY("PHARMACY"), DRINKS("DRINKS"), SHOP("SHOP"), KIOSKS("KIOSKS"), COFFEE("COFFEE"), GENERIC("GENERIC");

    private String value = "";

    private BusinessType(String value) {
        this.value = value;
    }

    /**
     * Matching goes through valueOf, which is exact and case-sensitive. For example, "PHARMACY"
     * gives PHARMACY, while "pharmacy" makes valueOf throw; that exception is caught below and
     * gives GENERIC.
     */
    public static BusinessType getValueOf(String type){
        try {
            if (StringUtils.isNullOrEmptyString(type)) return GENERIC;
            switch (valueOf(type)) {
                case RESTAURANT:
                    return RESTAURANT;
                case GROCERIES:
                    return GROCERIES;
                case PHARMACY:
                    return PHARMACY;
                case DRINKS:
                    return DRINKS;
                case SHOP:
                    return SHOP;
                case KIOSKS:
                    return KIOSKS;
                case COFFEE:
                    return COFFEE;
                default:
                    return GENERIC;
            }
        } catch (IllegalArgumentException e) {
            return GENERIC;
        }
    }

    public String getValue() {
        return value;
    }
}
