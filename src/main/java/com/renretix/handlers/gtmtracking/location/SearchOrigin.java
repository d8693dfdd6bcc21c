package com.renretix.handlers.gtmtracking.location;

/**
 * Where the address search was opened from.
 */
public enum SearchOrigin {
    HEADER("header"),
    ORGANIC("organic");

    private final String value;

    SearchOrigin(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
