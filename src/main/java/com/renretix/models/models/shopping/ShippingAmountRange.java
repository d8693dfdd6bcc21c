/*
 * Describes a shipping charge band, with lower and upper bounds from and to, an amount, and a flag
 * saying whether that amount is a percentage; Gson fills it. compareTo orders bands by their lower
 * bound only.
 */
package com.renretix.models.models.shopping;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShippingAmountRange implements Serializable,
		Comparable<ShippingAmountRange> {

	private static final long serialVersionUID = 1L;

	@SerializedName("from")
	double from;

	@SerializedName("isPercentage")
	boolean isPercentage;

	@SerializedName("shippingAmount")
	double shippingAmount;

	@SerializedName("to")
	double to;

	public double getFrom() {
		return from;
	}

	public double getShippingAmount() {
		return shippingAmount;
	}

	public double getTo() {
		return to;
	}

	public boolean isPercentage() {
		return isPercentage;
	}

	public void setFrom(double from) {
		this.from = from;
	}

	public void setPercentage(boolean isPercentage) {
		this.isPercentage = isPercentage;
	}

	public void setShippingAmount(double price) {
		this.shippingAmount = price;
	}

	public void setTo(double to) {
		this.to = to;
	}

	@Override
	public int compareTo(ShippingAmountRange another) {
		int compare = 0;
		// Bands with equal from values compare as 0 even if their to or amount differ; a band
		// starting at 10 sorts after one starting at 0.
		if (this.from < another.from) {
			compare = -1;
		} else if (this.from > another.from) {
			compare = 1;
		}

		return compare;
	}
}
