/*
 * Collects the money figures for an order receipt as read by Gson: total, payment amount, the
 * amounts before discount, tax, and a list of DiscountModel entries. OrderStatusReceipt holds one
 * of these under "totalDetails". Values are only stored, never computed or checked against each
 * other here.
 */
package com.renretix.models.models.orderstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.discounts.DiscountModel;

import java.io.Serializable;
import java.util.List;

public class TotalDetails implements Serializable {

    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("paymentAmount")
    @Expose
    private Double paymentAmount;
    /**
     * Null when the JSON carries no "discounts" key, so callers must check before iterating.
     */
    @SerializedName("discounts")
    @Expose
    private List<DiscountModel> discounts = null;
    @SerializedName("amountNoDiscount")
    @Expose
    private Double amountNoDiscount;
    @SerializedName("shippingAmountNoDiscount")
    @Expose
    private Double shippingAmountNoDiscount;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;

    public Double getAmountNoDiscount() {
        return amountNoDiscount;
    }

    public List<DiscountModel> getDiscounts() {
        return discounts;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public Double getShippingAmountNoDiscount() {
        return shippingAmountNoDiscount;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }
}
