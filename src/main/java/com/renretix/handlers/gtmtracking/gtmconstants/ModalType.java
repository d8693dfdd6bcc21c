/*
 * Lists the modal kinds that tracking reports, each tied to the lower-case string sent in place of
 * the constant name.
 */
package com.renretix.handlers.gtmtracking.gtmconstants;

public enum ModalType {
    VOUCHER("voucher"),
    GPS_CONFIRMATION("gps_confirmation"),
    RESTAURANT_DOES_NOT_DELIVER("restaurant_does_not_deliver"),
    ERROR_401("error_401"),
    /**
     * The sent value is update_app rather than a form of the constant name.
     */
    VERSION_UPDATE("update_app"),
    PAYMENT_WALLET_ERROR("payment_wallet_error");

    private String value;

    ModalType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
