/*
 * getValue returns the lowercase string tracked for each reason, such as no_geolocation for
 * NO_GEOLOCATION, not the constant name.
 */
package com.renretix.handlers.gtmtracking.location;

/**
 * Why an address was not accepted.
 */
public enum AddressErrorType {
    EMPTY_INPUT("empty_input"),
    INCOMPLETE_ADDRESS("incomplete_address"),
    INVALID_ADDRESS("invalid_address"),
    NO_GEOLOCATION("no_geolocation");

    private final String value;

    AddressErrorType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
