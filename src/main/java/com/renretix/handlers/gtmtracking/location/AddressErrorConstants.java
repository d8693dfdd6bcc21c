package com.renretix.handlers.gtmtracking.location;

/**
 * The address form's missing fields, as the address submission event names them.
 */
public enum AddressErrorConstants {
    MISSING_STREET("missing_street"),
    MISSING_DOOR_NUMBER("missing_door_number"),
    MISSING_CORNER("missing_corner"),
    MISSING_AREA("missing_area"),
    MISSING_NOTES("missing_notes"),
    MISSING_PHONE("missing_phone");

    private final String value;

    AddressErrorConstants(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
