package com.renretix.handlers.gtmtracking.gtmconstants;

/**
 * Whether the delivery notes were added or changed.
 */
public enum DeliveryNotesState {
    ADD("add"),
    MODIFY("modify");

    private final String value;

    DeliveryNotesState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
