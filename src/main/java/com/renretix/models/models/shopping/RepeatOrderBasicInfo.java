/*
 * Holds a summary of a previous order (its id, restaurant info, registration date string and
 * product details), filled from JSON through the Gson names and passed between Android components
 * as a Parcelable. writeToParcel and the private Parcel constructor must write and read the same
 * fields in the same order: a presence byte then the id, the restaurant via writeValue, the date,
 * and a presence byte then the product list. CREATOR is how the platform rebuilds instances from a
 * Parcel.
 */
package com.renretix.models.models.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.product.ProductWidgetOrderDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class RepeatOrderBasicInfo implements Parcelable, Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("restaurant")
    private RestaurantRepeatOrderInfo resto;

    @SerializedName("registeredDate")
    private String registerDate;

    @SerializedName("details")
    private ArrayList<ProductWidgetOrderDetails> products;

    /**
     * Only CREATOR calls this. A zero flag byte means writeToParcel saw a null id, so no long
     * follows; reading one anyway would shift every later field.
     */
    private RepeatOrderBasicInfo(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        resto = (RestaurantRepeatOrderInfo) in.readValue(RestaurantRepeatOrderInfo.class.getClassLoader());
        registerDate = in.readString();
        // Any flag other than 1 leaves products null, matching the 0 byte writeToParcel emits for
        // a null list, so a null list and an empty list come back as distinct values.
        if (in.readByte() == 0x01) {
            products = new ArrayList<ProductWidgetOrderDetails>();
            in.readList(products, ProductWidgetOrderDetails.class.getClassLoader());
        } else {
            products = null;
        }
    }

    public Long getId() {
        return id;
    }

    public ArrayList<ProductWidgetOrderDetails> getProducts() {
        return products;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public RestaurantRepeatOrderInfo getResto() {
        return resto;
    }

    public void setId(Long orderId) {
        this.id = orderId;
    }

    public void setProducts(ArrayList<ProductWidgetOrderDetails> products) {
        this.products = products;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setResto(RestaurantRepeatOrderInfo resto) {
        this.resto = resto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(id);
        }
        // writeValue records the value's type ahead of its contents, which lets readValue in the
        // constructor restore either null or a RestaurantRepeatOrderInfo.
        dest.writeValue(resto);
        dest.writeString(registerDate);
        if (products == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(products);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RepeatOrderBasicInfo> CREATOR = new Parcelable.Creator<RepeatOrderBasicInfo>() {
        @Override
        public RepeatOrderBasicInfo createFromParcel(Parcel in) {
            return new RepeatOrderBasicInfo(in);
        }

        @Override
        public RepeatOrderBasicInfo[] newArray(int size) {
            return new RepeatOrderBasicInfo[size];
        }
    };
}
