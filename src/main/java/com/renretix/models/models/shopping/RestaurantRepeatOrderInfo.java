/*
 * Carries a restaurant's id, name and logo string for a past order, read from JSON through the
 * Gson names and moved between Android components as a Parcelable. The Parcel layout is a presence
 * byte, the int id when present, then the name and logo strings. The private constructor reads
 * exactly that sequence, and CREATOR exposes it to the platform.
 */
package com.renretix.models.models.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantRepeatOrderInfo implements Parcelable, Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String restaurantName;
    @SerializedName("logo")
    private String logo;


    private RestaurantRepeatOrderInfo(Parcel in) {
        // A zero byte marks a null id, so no int is read and the two strings that follow stay
        // aligned.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        restaurantName = in.readString();
        logo = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null boxed id cannot go to writeInt, so a flag byte tells the reader whether an int
        // follows.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        dest.writeString(restaurantName);
        dest.writeString(logo);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RestaurantRepeatOrderInfo> CREATOR = new Parcelable.Creator<RestaurantRepeatOrderInfo>() {
        @Override
        public RestaurantRepeatOrderInfo createFromParcel(Parcel in) {
            return new RestaurantRepeatOrderInfo(in);
        }

        @Override
        public RestaurantRepeatOrderInfo[] newArray(int size) {
            return new RestaurantRepeatOrderInfo[size];
        }
    };
}
