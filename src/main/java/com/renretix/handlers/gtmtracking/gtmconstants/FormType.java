package com.renretix.handlers.gtmtracking.gtmconstants;

/**
 * The kind of address form shown.
 */
public enum FormType {
    NOT_SET("(not set)");

    private final String value;

    FormType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
