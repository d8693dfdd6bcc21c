/*
 * Holds a voucher validation reply: the discount amount, its type string and the peyaPays flag,
 * each marked @Expose so that Gson keeps them even when it is set to skip unannotated fields.
 */
package com.renretix.models.results;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateVoucherResult extends WSResult {

    @Expose
    @SerializedName("discount")
    private double discount;
    @Expose
    @SerializedName("discountType")
    private String discountType;
    @Expose
    @SerializedName("peyaPays")
    private boolean peyaPays;

    public double getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public boolean isPeyaPays() {
        return peyaPays;
    }

    /**
     * Only discount can be changed after parsing; the type and the flag have getters only.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

}
