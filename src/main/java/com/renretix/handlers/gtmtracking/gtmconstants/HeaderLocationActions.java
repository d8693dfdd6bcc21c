package com.renretix.handlers.gtmtracking.gtmconstants;

/**
 * How the header location screen was left; sent as the "option" of its closed event.
 */
public enum HeaderLocationActions {
    CANCEL("cancel"),
    GPS("gps"),
    MANUAL_ADDRESS("manual_address"),
    MY_ADDRESSES("my_addresses");

    private final String value;

    HeaderLocationActions(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
