/*
 * Carries one product line of an order summary and can travel both through Java serialization and
 * Android Parcels. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, name, then quantity, then repeatable, and CREATOR is what Android uses to rebuild
 * instances and arrays from a Parcel.
 */
package com.renretix.models.models.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Minimal product information of an order in an orders list
 */
public class OrderListDataMinimized implements Serializable, Parcelable {

	private static final long serialVersionUID = -2322356975675114483L;


	@SerializedName("productName")
	String productName;

	@SerializedName("quantity")
	Integer quantity;

	@SerializedName("repeatable")
	boolean repeatable;

	public OrderListDataMinimized() {

	}

	public String getProductName() {
		return productName;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public boolean isRepeatable() {
		return repeatable;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public void setRepeatable(boolean repeatable) {
		this.repeatable = repeatable;
	}

	@Override
	public String toString() {
		// Returns just the product name, so quantity and repeatable never appear in the string.
		return productName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int position) {
		dest.writeString(this.productName);
		// Unboxes quantity, so a null quantity throws NullPointerException while writing.
		dest.writeInt(this.quantity);
		// The boolean travels as one byte, 1 for true and 0 for false, and is read back as true
		// for any nonzero byte.
		dest.writeByte(this.repeatable ? (byte) 1 : (byte) 0);
	}

	protected OrderListDataMinimized(Parcel in) {
		this.productName = in.readString();
		this.quantity = in.readInt();
		this.repeatable = in.readByte() != 0;
	}

	public static final Parcelable.Creator<OrderListDataMinimized> CREATOR = new Parcelable.Creator<OrderListDataMinimized>() {
		@Override
		public OrderListDataMinimized createFromParcel(Parcel source) {
			return new OrderListDataMinimized(source);
		}

		@Override
		public OrderListDataMinimized[] newArray(int size) {
			return new OrderListDataMinimized[size];
		}
	};
}
