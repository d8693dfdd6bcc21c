/*
 * Models the receipt of one order as read by Gson: the order id and notes, payment method, the
 * shop, pickup data, the purchased items as ItemReceipt entries, cashback and payment breakdowns,
 * and a TotalDetails block with the summed amounts. Like OrderStatus it extends WSResult, so the
 * inherited result fields are filled from the same JSON. Unlike OrderStatus, its id is a Long and
 * its pickup flag a boxed Boolean, so both are null when absent.
 */
package com.renretix.models.models.orderstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.results.WSResult;

import java.io.Serializable;
import java.util.List;

public class OrderStatusReceipt extends WSResult implements Serializable{

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("paymentMethod")
    @Expose
    private PaymentMethod paymentMethod;
    /**
     * Field shop, JSON key "restaurant", the same mapping as in OrderStatus.
     */
    @SerializedName("restaurant")
    @Expose
    private Shop shop;
    /**
     * Boxed Boolean: using getPickup() directly as a condition throws NullPointerException when
     * the key was missing; comparing with Boolean.TRUE treats null as false.
     */
    @SerializedName("pickup")
    @Expose
    private Boolean pickup;
    @SerializedName("pickupAddress")
    @Expose
    private Address pickupAddress;
    @SerializedName("addressDescription")
    @Expose
    private String addressDescription;
    @SerializedName("details")
    @Expose
    private List<ItemReceipt> details = null;
    /**
     * No initializer, yet it also starts as null, the same as details.
     */
    @SerializedName("cashbackDetails")
    @Expose
    private List<CashbackDetail> cashbackDetails;
    @SerializedName("paymentDetails")
    @Expose
    private List<PaymentDetail> paymentDetails;
    @SerializedName("totalDetails")
    @Expose
    private TotalDetails totalDetails;

    public String getAddressDescription() {
        return addressDescription;
    }

    public List<CashbackDetail> getCashbackDetails() {
        return cashbackDetails;
    }

    public List<ItemReceipt> getDetails() {
        return details;
    }

    public Long getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public List<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public Boolean getPickup() {
        return pickup;
    }

    public Address getPickupAddress() {
        return pickupAddress;
    }

    public Shop getShop() {
        return shop;
    }

    public TotalDetails getTotalDetails() {
        return totalDetails;
    }

    public void setDetails(List<ItemReceipt> details) {
        this.details = details;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPickup(Boolean pickup) {
        this.pickup = pickup;
    }
}
