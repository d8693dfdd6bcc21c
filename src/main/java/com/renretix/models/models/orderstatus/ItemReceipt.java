/*
 * Describes one line of an order receipt as Gson reads it from JSON: product name, quantity,
 * notes, subsidy data, prices and a nested list of OptionGroupReceipt entries, each of which holds
 * OptionItemReceipt values. OrderStatusReceipt keeps a list of these under its "details" key.
 * Every field is a boxed type, so any key missing from the JSON leaves that field null rather than
 * zero.
 */
package com.renretix.models.models.orderstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.SubsidizedProduct;

import java.io.Serializable;
import java.util.List;

public class ItemReceipt implements Serializable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * Starts as null and stays null when the JSON has no "optionGroups" key; the getter returns
     * this same list, and the class offers no setter for it.
     */
    @SerializedName("optionGroups")
    @Expose
    private List<OptionGroupReceipt> optionGroups = null;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("quantity")
    @Expose
    private Long quantity;
    @SerializedName("subsidizedProduct")
    @Expose
    private SubsidizedProduct subsidizedProduct;
    /**
     * Float rather than Double; assigning getSubtotal() or getTotal() to a primitive float throws
     * NullPointerException when the key was absent.
     */
    @SerializedName("subtotal")
    @Expose
    private Float subtotal;
    @SerializedName("total")
    @Expose
    private Float total;

    public Long getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public List<OptionGroupReceipt> getOptionGroups() {
        return optionGroups;
    }

    public String getProductName() {
        return productName;
    }

    public Long getQuantity() {
        return quantity;
    }

    public SubsidizedProduct getSubsidizedProduct() {
        return subsidizedProduct;
    }

    public Float getSubtotal() {
        return subtotal;
    }

    public Float getTotal() {
        return total;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    public void setSubsidizedProduct(SubsidizedProduct subsidizedProduct) {
        this.subsidizedProduct = subsidizedProduct;
    }

    public void setSubtotal(Float subtotal) {
        this.subtotal = subtotal;
    }

    public void setTotal(Float total) {
        this.total = total;
    }
}
