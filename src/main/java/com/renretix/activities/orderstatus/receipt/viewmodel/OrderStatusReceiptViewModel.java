/*
 * Holds the values shown on an order status receipt: the delivery title and detail, the payment
 * method, notes, payment lines and cashback lines. Each value is set and read through a plain
 * getter and setter pair, with no validation or derived state.
 */
package com.renretix.activities.orderstatus.receipt.viewmodel;

import com.renretix.models.models.orderstatus.CashbackDetail;
import com.renretix.models.models.orderstatus.PaymentDetail;

import java.util.List;

public class OrderStatusReceiptViewModel {
    private List<CashbackDetail> cashbackDetails;
    private String detailDelivery;
    private String detailPaymentMethod;
    /**
     * Starts as an empty string, so getNotes returns "" rather than null until setNotes is called.
     * The setter also accepts null, which replaces that default.
     */
    private String notes = "";
    /**
     * Both lists are stored as the references passed in, so later changes the caller makes to a
     * list show through the getter.
     */
    private List<PaymentDetail> paymentDetails;
    private String titleDelivery;

    public List<CashbackDetail> getCashbackDetails() {
        return this.cashbackDetails;
    }

    public String getDetailDelivery() {
        return this.detailDelivery;
    }

    public String getDetailPaymentMethod() {
        return this.detailPaymentMethod;
    }

    public String getNotes() {
        return this.notes;
    }

    public List<PaymentDetail> getPaymentDetails() {
        return this.paymentDetails;
    }

    public String getTitleDelivery() {
        return this.titleDelivery;
    }

    public void setCashbackDetails(List<CashbackDetail> cashbackDetails) {
        this.cashbackDetails = cashbackDetails;
    }

    public void setDetailDelivery(String detailDelivery) {
        this.detailDelivery = detailDelivery;
    }

    public void setDetailPaymentMethod(String detailPaymentMethod) {
        this.detailPaymentMethod = detailPaymentMethod;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPaymentDetails(List<PaymentDetail> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public void setTitleDelivery(String titleDelivery) {
        this.titleDelivery = titleDelivery;
    }
}
