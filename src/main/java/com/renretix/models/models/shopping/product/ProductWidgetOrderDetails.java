/*
 * Carries a product name and quantity, read from JSON by Gson with "name" mapped onto productName.
 * It can travel both through Java serialization and as an Android Parcelable. writeToParcel and
 * the private Parcel constructor must keep the same order: the name string, a presence byte, then
 * the quantity int only when present.
 */
package com.renretix.models.models.shopping.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductWidgetOrderDetails implements Parcelable, Serializable {

    private static final long serialVersionUID = -2322356975675114483L;

    @SerializedName("name")
    String productName;

    @SerializedName("quantity")
    Integer quantity;

    public ProductWidgetOrderDetails() {
    }

    public String getProductName() {
        return productName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        return productName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productName);
        // A null quantity writes flag 0 and no int; a quantity of 3 writes flag 1 then 3, so null
        // survives the round trip.
        if (this.quantity == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.quantity);
        }
    }

    private ProductWidgetOrderDetails(Parcel in) {
        this.productName = in.readString();
        // Any nonzero flag means an int follows, matching writeToParcel.
        if (in.readByte() == 0) {
            this.quantity = null;
        } else {
            this.quantity = in.readInt();
        }
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<ProductWidgetOrderDetails> CREATOR = new Parcelable.Creator<ProductWidgetOrderDetails>() {
        public ProductWidgetOrderDetails createFromParcel(Parcel source) {
            return new ProductWidgetOrderDetails(source);
        }

        public ProductWidgetOrderDetails[] newArray(int size) {
            return new ProductWidgetOrderDetails[size];
        }
    };
}
