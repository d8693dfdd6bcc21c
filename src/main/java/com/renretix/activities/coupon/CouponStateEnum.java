package com.renretix.activities.coupon;

/** How the order's coupon was chosen, as sent in checkout tracking. */
public enum CouponStateEnum {
    NOT_SET("not_set"),
    REEDEM_COUPON("redeem_coupon"),
    ADD_COUPON("add_coupon");

    private final String value;

    CouponStateEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
