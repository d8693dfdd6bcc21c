/*
 * Serializable holder for a repeatable order: its id, registration date and notes as strings, the
 * shop it belongs to (mapped from the JSON key restaurant) and its RepeatOrderDetail lines. Fields
 * other than shop rely on Gson matching their Java names.
 */
package com.renretix.models.models.shopping;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RepeatableOrder implements Serializable {

    private long id;
    private String registeredDate, notes;
    @SerializedName("restaurant")
    private Shop shop;
    private List<RepeatOrderDetail> details;

    public RepeatableOrder() {
    }

    public List<RepeatOrderDetail> getDetails() {
        return details;
    }

    public long getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public String getRegisteredDate() {
        return registeredDate;
    }

    public Shop getShop() {
        return shop;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
     */
    public void setDetails(List<RepeatOrderDetail> menuProducts) {
        this.details = menuProducts;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRegisteredDate(String registeredDate) {
        this.registeredDate = registeredDate;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

}
