/*
 * Holds one order line: product id, quantity, unit price, notes, option groups and computed
 * amounts, sent by Gson under the annotated keys. Equality and hash use only the options list, so
 * lines for different products with equal option groups compare equal.
 */
package com.renretix.models.apidata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderDetailDT {

    @SerializedName("product")
    public Long product;

    @SerializedName("quantity")
    public Integer quantity;

    @SerializedName("unitPrice")
    public Double unitPrice;

    @SerializedName("notes")
    public String notes;

    /**
     * Sent under the key optionGroups, not options.
     */
    @SerializedName("optionGroups")
    public ArrayList<OrderDetailProductOptionDT> options;

    @SerializedName("subtotal")
    public Double subtotal;

    @SerializedName("taxAmount")
    public Double taxAmount;

    @SerializedName("taxRate")
    public Double taxRate;

    @Override
    public boolean equals(Object other) {
        // There is no this == other shortcut; instanceof yields false for null.
        if (!(other instanceof OrderDetailDT)) {
            return false;
        }
        OrderDetailDT orderDetailDT = (OrderDetailDT) other;
        return this.options != null ? this.options.equals(orderDetailDT.options) : orderDetailDT.options == null;
    }

    @Override
    public int hashCode() {
        return options == null ? 0 : options.hashCode();
    }

    @Override
    public String toString() {
        return " OrderDetail [options=" + options + "]";
    }
}
