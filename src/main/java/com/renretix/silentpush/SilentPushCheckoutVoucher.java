/*
 * Mutable holder for a checkout-voucher push label, set through the constructor or setLabel.
 */
package com.renretix.silentpush;

public class SilentPushCheckoutVoucher {
    String label;

    public SilentPushCheckoutVoucher(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
