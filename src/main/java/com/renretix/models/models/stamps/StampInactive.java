/*
 * Holds one batch of inactive stamps read from JSON: how many stamps it counts and the date they
 * expire, as listed in a stamp card's inactives list.
 */
package com.renretix.models.models.stamps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class StampInactive implements Serializable {

    @SerializedName("count")
    private int count;
    @SerializedName("expirationDate")
    private Date expirationDate;

    public StampInactive() {
    }

    public int getCount() {
        return count;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }
}
