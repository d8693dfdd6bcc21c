/*
 * Holds a tax's rate, id and name from JSON and passes them between Android components as a
 * Parcelable.
 */
package com.renretix.models.models.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tax implements Serializable, Parcelable {

    @SerializedName("rate")
    private Double rate;

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    public Tax() {
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getRate() {
        return rate;
    }

    /**
     * Takes a primitive, so this method can set the rate but cannot clear it back to null.
     */
    public void setRate(double rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps the boxed rate and id nullable across the Parcel; the protected
        // constructor must read rate, id and name in this same order.
        dest.writeValue(rate);
        dest.writeValue(id);
        dest.writeString(name);
    }

    protected Tax(Parcel in) {
        rate = (Double) in.readValue(Double.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
    }

    public static final Parcelable.Creator<Tax> CREATOR = new Parcelable.Creator<Tax>() {
        @Override
        public Tax createFromParcel(Parcel source) {
            return new Tax(source);
        }

        @Override
        public Tax[] newArray(int size) {
            return new Tax[size];
        }
    };
}
