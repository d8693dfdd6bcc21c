/*
 * getValue returns the fixed string tracked for each screen; CREATE_ADDRESS reports
 * create_address.
 */
package com.renretix.handlers.gtmtracking.gtmconstants;

/**
 * Screen names of the address flows.
 */
public enum ScreenNameConstants {
    CREATE_ADDRESS("create_address");

    private final String value;

    ScreenNameConstants(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
