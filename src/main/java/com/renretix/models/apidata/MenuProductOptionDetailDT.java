/*
 * Describes one chosen product option inside an order detail, with an amount and a flag for price
 * changes. Identity rests only on the productOption id: equals and hashCode both use it alone, so
 * amount and modifiesPrice never affect comparison, list equality or hashing, and the two methods
 * must be changed together.
 */
package com.renretix.models.apidata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenuProductOptionDetailDT implements Serializable {

    /**
     * Fixed so Java serialization can still read instances written earlier; changing it makes
     * those fail to deserialize.
     */
    private static final long serialVersionUID = -5119430533108290690L;

    @SerializedName("amount")
    Double amount;

    @SerializedName("productOption")
    Long productOption;

    @SerializedName("modifiesPrice")
    boolean modifiesPrice;

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuProductOptionDetailDT)) {
            return false;
        }

        MenuProductOptionDetailDT op = (MenuProductOptionDetailDT) other;

        // A null id matches only another null id; options with ids 7 and 7 are equal even when
        // their amounts differ.
        if (this.getProductOption() == null) {
            return op.getProductOption() == null;
        }
        return this.getProductOption().equals(op.getProductOption());
    }

    @Override
    public int hashCode() {
        return productOption == null ? 0 : productOption.hashCode();
    }

    public Double getAmount() {
        return amount;
    }

    public Long getProductOption() {
        return productOption;
    }

    public boolean isModifiesPrice() {
        return modifiesPrice;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setModifiesPrice(boolean modifiesPrice) {
        this.modifiesPrice = modifiesPrice;
    }

    public void setProductOption(Long productOption) {
        this.productOption = productOption;
    }

    @Override
    public String toString() {
        return "productOption " + "[" + "id=" + this.getProductOption() + "]";
    }

}
