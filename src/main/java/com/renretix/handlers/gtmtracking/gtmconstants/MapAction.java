package com.renretix.handlers.gtmtracking.gtmconstants;

/**
 * How the map screen was left.
 */
public enum MapAction {
    CANCEL("cancel"),
    CONFIRM("confirm");

    private final String value;

    MapAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
