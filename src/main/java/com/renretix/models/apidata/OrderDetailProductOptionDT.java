/*
 * Groups the options chosen from one product option group together with a quantity. equals and
 * hashCode depend only on the options list, whose elements compare by option id, so two groups
 * holding options [3, 5] match even when their group ids or quantities differ.
 */
package com.renretix.models.apidata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailProductOptionDT implements Serializable {

    /**
     * Fixed so serialized instances stay readable after changes to this class.
     */
    private static final long serialVersionUID = -5615736348328735886L;

    @SerializedName("productOptionGroup")
    Long productOptionGroup;

    @SerializedName("quantity")
    Integer quantity;

    @SerializedName("options")
    ArrayList<MenuProductOptionDetailDT> options;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OrderDetailProductOptionDT)) {
            return false;
        }

        OrderDetailProductOptionDT op = (OrderDetailProductOptionDT) other;

        // ArrayList.equals checks order, so [3, 5] and [5, 3] differ; a null list equals only
        // another null list.
        return this.getOptions() != null ? this.getOptions().equals(op.getOptions()) : op.getOptions() == null;
    }

    @Override
    public int hashCode() {
        return options == null ? 0 : options.hashCode();
    }

    public ArrayList<MenuProductOptionDetailDT> getOptions() {
        return options;
    }

    public Long getProductOptionGroup() {
        return productOptionGroup;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setOptions(ArrayList<MenuProductOptionDetailDT> options) {
        this.options = options;
    }

    public void setProductOptionGroup(Long productOptionGroup) {
        this.productOptionGroup = productOptionGroup;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        return "optionGroups " + "[" + "options=" + this.getOptions() + "]";
    }
}
