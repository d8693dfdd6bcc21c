package com.renretix.handlers.gtmtracking.gtmconstants;

/**
 * How the delivery notes screen ended and whether notes were written.
 */
public enum DeliveryNotesOutcome {
    CANCELED_EMPTY("canceled_empty"),
    CANCELED_FILLED("canceled_filled"),
    FAILED_EMPTY("failed_empty"),
    FAILED_FILLED("failed_filled"),
    SUCCEDED_EMPTY("succeded_empty"),
    SUCCEDED_FILLED("succeded_filled");

    private final String value;

    DeliveryNotesOutcome(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
