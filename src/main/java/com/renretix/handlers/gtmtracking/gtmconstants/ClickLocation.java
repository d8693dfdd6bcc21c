package com.renretix.handlers.gtmtracking.gtmconstants;

/**
 * Where a modal was closed from, as sent with the modal closed event.
 */
public enum ClickLocation {
    BUTTON("button");

    private String value;

    ClickLocation(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
