package com.renretix.handlers.gtmtracking.gtmconstants;

/**
 * What the map screen showed: a single place to confirm, a list of streets, or nothing.
 */
public enum MapType {
    CONFIRM("confirm"),
    LIST("list"),
    EMPTY("empty");

    private final String value;

    MapType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
