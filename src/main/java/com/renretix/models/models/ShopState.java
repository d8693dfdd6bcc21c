package com.renretix.models.models;

/**
 * The values of Shop.state that keep a shop open.
 */
public enum ShopState {
    ON_LINE("ON_LINE"),
    PENDING("PENDING");

    private final String value;

    ShopState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
