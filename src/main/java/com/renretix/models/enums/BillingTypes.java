/*
 * Enumerates two billing types, each carrying a string value identical to its constant name.
 */
package com.renretix.models.enums;

public enum BillingTypes {

    FINAL_CONSUMER("FINAL_CONSUMER"),
    COMPANY_NAME_AND_NUMBER("COMPANY_NAME_AND_NUMBER");

    private String value;

    BillingTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }


}
