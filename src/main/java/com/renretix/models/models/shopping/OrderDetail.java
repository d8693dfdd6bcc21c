/*
 * Serializable line of an order: the ordered MenuProduct, quantity, unit price, line subtotal,
 * notes and chosen option groups, all mapped from JSON by Gson. Order.getSubTotal adds up the
 * subtotal of each line, so that value must be set on every detail in an order's list.
 */
package com.renretix.models.models.shopping;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.apidata.OrderDetailProductOptionDT;
import com.renretix.models.models.shopping.product.MenuProduct;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetail implements Serializable {

	private static final long serialVersionUID = 52349419828286452L;

	@SerializedName("product")
	MenuProduct product;

	/**
	 * Exposed through getOrderDetailQuantity and setOrderDetailQuantity rather than under the
	 * field's own name.
	 */
	@SerializedName("quantity")
	Integer quantity;

	/**
	 * Boxed, so it is null when the JSON omits it, and Order.getSubTotal would then throw while
	 * unboxing it.
	 */
	@SerializedName("subtotal")
	Double subtotal;

	@SerializedName("unitPrice")
	Double unitPrice;

	@SerializedName("notes")
	String notes;

	@SerializedName("optionGroups")
	ArrayList<OrderDetailProductOptionDT> optionGroups;

	public OrderDetail() {
		//empty constructor
	}

	public String getNotes() {
		return notes;
	}

	public ArrayList<OrderDetailProductOptionDT> getOptionGroups() {
		return optionGroups;
	}

	public Integer getOrderDetailQuantity() {
		return quantity;
	}

	public MenuProduct getProduct() {
		return product;
	}

	public Double getSubtotal() {
		return subtotal;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setOptionGroups(ArrayList<OrderDetailProductOptionDT> optionGroups) {
		this.optionGroups = optionGroups;
	}

	public void setOrderDetailQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public void setProduct(MenuProduct product) {
		this.product = product;
	}

	public void setSubtotal(Double subtotal) {
		this.subtotal = subtotal;
	}

	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}

	/**
	 * Leaves out notes and optionGroups.
	 */
	@Override
	public String toString() {
		return "OrderDetail [menuProduct=" + getProduct() + ", quantity=" + getOrderDetailQuantity()
				+ ", subtotal=" + subtotal + ", unitPrice=" + unitPrice + "]";
	}

}
