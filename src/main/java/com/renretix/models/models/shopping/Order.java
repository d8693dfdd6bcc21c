/*
 * Serializable order as returned in JSON: the shop, shipping, payment and total amounts, pickup
 * flag, notes and a list of OrderDetail lines mapped through Gson names. getSubTotal derives the
 * products subtotal from those lines instead of a stored field, and toString prints every mapped
 * field.
 */
package com.renretix.models.models.shopping;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {

	private static final long serialVersionUID = -4447752167502035068L;

	@SerializedName("id")
	Long id;

	/**
	 * The JSON key "restaurant" is read into the Shop field named shop.
	 */
	@SerializedName("restaurant")
	Shop shop;

	@SerializedName("shippingAmount")
	Double shippingAmount;

	@SerializedName("paymentAmount")
	Double paymentAmount;

	@SerializedName("pickup")
	Boolean pickup;
	
	@SerializedName("totalAmount")
	Double totalAmount;
	
	/**
	 * Starts as an empty list, so getSubTotal returns 0.0 for an order built without details.
	 */
	@SerializedName("details")
	ArrayList<OrderDetail > details = new ArrayList<OrderDetail>();

	@SerializedName("notes")
	String notes;

	private double totalAmountWithoutDeliveryAmount;


	public Order(){

	}

	public ArrayList<OrderDetail> getDetails() {
		return details;
	}

	public Long getId() {
		return id;
	}

	public String getNotes() {
		return notes;
	}

	public Double getPaymentAmount() {
		return paymentAmount;
	}

	public Double getShippingAmount() {
		return shippingAmount;
	}

	public Shop getShop() {
		return shop;
	}

	/**
	 * Adds up each line's subtotal, e.g. lines of 4.5 and 3.0 give 7.5; a null detail subtotal
	 * throws NullPointerException on unboxing, and so does a null details list.
	 */
	public double getSubTotal() {
		double subTotal = 0.0;
		for(OrderDetail detail : details) {
			subTotal += detail.getSubtotal();
		}
		return subTotal;
	}

	public double getTotalAmountWithoutDeliveryAmount() {
		return totalAmountWithoutDeliveryAmount;
	}

	public void setDetails(ArrayList<OrderDetail> details) {
		this.details = details;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setPaymentAmount(Double paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public void setShippingAmount(Double shippingAmount) {
		this.shippingAmount = shippingAmount;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	public void setTotalAmountWithoutDeliveryAmount(double totalAmountWithoutDeliveryAmount) {
		this.totalAmountWithoutDeliveryAmount = totalAmountWithoutDeliveryAmount;
	}

	@Override
	public String toString() {
		return "Order [id=" + id + ", shippingAmount=" + getShippingAmount() + ", paymentAmount="
				+ paymentAmount + ", pickup=" + pickup + ", totalAmount=" + totalAmount
				+ ", dialog_notes=" + notes + ", orderDetails=" + details +
				", shop=" + shop + "]";
	}

}
