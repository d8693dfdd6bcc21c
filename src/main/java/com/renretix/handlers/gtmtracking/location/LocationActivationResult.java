/*
 * getValue gives the tracked string, activated or not_activated: the constant names in lowercase.
 */
package com.renretix.handlers.gtmtracking.location;

/**
 * Whether the location was activated.
 */
public enum LocationActivationResult {
    ACTIVATED("activated"),
    NOT_ACTIVATED("not_activated");

    private final String value;

    LocationActivationResult(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
