/*
 * Serializable entry of the user's order history: restaurant, dates, delivery window, review
 * state, payment method and a short list of product lines, filled from JSON by Gson. A second
 * group of fields has no @SerializedName and starts with defaults that callers set afterwards,
 * such as header text, pending and trackable flags and a code. The review helpers combine
 * acceptsReview with whether a Review is present, and the online-payment flag is derived from the
 * nested payment method, with getPaymentMethodDescription also caching it.
 */
package com.renretix.models.models.shopping;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrdersListData implements Serializable {

	private static final long serialVersionUID = 6367119693067788277L;

	@SerializedName("id")
	Long id;

	@SerializedName("restaurant")
	Shop shop;

	@SerializedName("acceptsReview")
	boolean acceptsReview;

	@SerializedName("registeredDate")
	String registeredDate;

	@SerializedName("deliveryExpectedFrom")
	String deliveryExpectedFrom;

	@SerializedName("deliveryExpectedTo")
	String deliveryExpectedTo;

	@SerializedName("reviewDate")
	String reviewDate;

	@SerializedName("reviewRating")
	Integer reviewRating;

	@SerializedName("review")
	Review review;

	@SerializedName("reviewMessage")
	String reviewMessage;

	@SerializedName("withLogistics")
	boolean orderWithLogistics;

	/**
	 * The JSON key "nextHour" is stored as restaurantOpensAt and exposed under that name.
	 */
	@SerializedName("nextHour")
	String restaurantOpensAt;

	@SerializedName("isActive")
	boolean active;

	@SerializedName("restaurantName")
	String restaurantName;

	@SerializedName("isFavorite")
	boolean favorite;

	@SerializedName("opened")
	Integer opened;

	@SerializedName("restaurantDiscount")
	Long restaurantDiscount;

	@SerializedName("restaurantId")
	Long restaurantId;
	
	@SerializedName("details")
	ArrayList<OrderListDataMinimized> detailsMinimized;
	
	@SerializedName("paymentMethod")
	PaymentMethodDescription paymentMethodDescription;

	boolean pendingOrder = false;

	String headerText = "";

	boolean trackable = false;

	/**
	 * Cached copy of the online-payment flag, written only by getPaymentMethodDescription and read
	 * by isOnlinePaid when no payment method is present.
	 */
	private boolean isOnlinePaid = false;

	String code;

	public OrdersListData() {

	}


	/**
	 * True when reviewing is closed and a Review already exists, that is, when there is a review
	 * to display.
	 */
	public boolean canShowReview() {
		return !isAcceptsReview() && getReview() != null;
	}

	/**
	 * True when reviewing is still open and no Review exists yet, e.g. acceptsReview true and
	 * review null.
	 */
	public boolean doesAcceptReview() {
		return isAcceptsReview() && getReview() == null;
	}

	/**
	 * Same condition as canShowReview: reviewing closed and a Review present.
	 */
	public boolean doesNotAcceptReview() {
		return !isAcceptsReview() && getReview() != null;
	}

	public String getCode() {
		return code;
	}

	public String getDeliveryExpectedFrom() {
		return deliveryExpectedFrom;
	}

	public String getDeliveryExpectedTo() {
		return deliveryExpectedTo;
	}

	public ArrayList<OrderListDataMinimized> getDetailsMinimized() {
		return detailsMinimized;
	}

	public String getHeaderText() {
		return headerText;
	}

	public Integer getOpened() {
		return opened;
	}

	public Long getOrderId() {
		return id;
	}

	/**
	 * Also updates isOnlinePaid. paymentMethod must
	 * be present or this throws NullPointerException.
	 */
	public String getPaymentMethodDescription() {
		// Any non-null online value, even an empty string, counts as paid online.
		if(paymentMethodDescription.getOnline() != null){
			isOnlinePaid = true;
		}else{
			isOnlinePaid = false;
		}

		return paymentMethodDescription.getDescription();
	}

	public String getRegisteredDate() {
		return registeredDate;
	}

	/**
	 * Keeps the part before the first space and turns hyphens into slashes, so "aa-bb-cc 10:00"
	 * becomes "aa/bb/cc".
	 */
	public String getRegisteredDateSimple() {
		if (registeredDate == null) {
			return null;
		}
		String[] split = registeredDate.split(" ");
		// A string made only of spaces splits into an empty array and is returned unchanged, while
		// a leading space yields an empty first part and so an empty result.
		if (split.length > 0) {
			return split[0].replaceAll("-", "/");
		}
		return registeredDate;
	}

	public Long getRestaurantDiscount() {
		return restaurantDiscount;
	}

	public Long getRestaurantId() {
		return restaurantId;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public String getRestaurantOpensAt() {
		return restaurantOpensAt;
	}

	public Review getReview() {
		return review;
	}

	public String getReviewDate() {
		return reviewDate;
	}

	public String getReviewMessage() {
		return reviewMessage;
	}

	public Integer getReviewRating() {
		return reviewRating;
	}

	public Shop getShop() {
		return shop;
	}

	public boolean isAcceptsReview() {
		return acceptsReview;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isFavorite() {
		return favorite;
	}

	/**
	 * Prefers the live payment method, true when its online value is non-null; without one it
	 * falls back to the cached flag, false unless an earlier getPaymentMethodDescription call set
	 * it.
	 */
	public boolean isOnlinePaid() {
		if (paymentMethodDescription != null) {
			return paymentMethodDescription.getOnline() != null;
		}
		return isOnlinePaid;
	}

	public boolean isOrderWithLogistics() {
		return orderWithLogistics;
	}

	public boolean isPendingOrder() {
		return pendingOrder;
	}

	public boolean isTrackable() {
		return trackable;
	}

	public void setAcceptsReview(boolean acceptsReview) {
		this.acceptsReview = acceptsReview;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDeliveryExpectedFrom(String deliveryExpectedFrom) {
		this.deliveryExpectedFrom = deliveryExpectedFrom;
	}

	public void setDeliveryExpectedTo(String deliveryExpectedTo) {
		this.deliveryExpectedTo = deliveryExpectedTo;
	}

	public void setDetailsMinimized(ArrayList<OrderListDataMinimized> detailsMinimized) {
		this.detailsMinimized = detailsMinimized;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public void setHeaderText(String headerText) {
		this.headerText = headerText;
	}

	public void setOpened(Integer opened) {
		this.opened = opened;
	}

	public void setOrderId(Long id) {
		this.id = id;
	}

	public void setOrderWithLogistics(boolean orderWithLogistics) {
		this.orderWithLogistics = orderWithLogistics;
	}

	public void setPendingOrder(boolean pendingOrder) {
		this.pendingOrder = pendingOrder;
	}

	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
	}

	public void setRestaurantDiscount(Long restaurantDiscount) {
		this.restaurantDiscount = restaurantDiscount;
	}

	public void setRestaurantId(Long restaurantId) {
		this.restaurantId = restaurantId;
	}

	public void setRestaurantName(String restaurantName) {
		this.restaurantName = restaurantName;
	}

	public void setRestaurantOpensAt(String restaurantOpensAt) {
		this.restaurantOpensAt = restaurantOpensAt;
	}

	public void setReview(Review review) {
		this.review = review;
	}

	public void setReviewDate(String reviewDate) {
		this.reviewDate = reviewDate;
	}

	public void setReviewMessage(String reviewMessage) {
		this.reviewMessage = reviewMessage;
	}

	public void setReviewRating(Integer reviewRating) {
		this.reviewRating = reviewRating;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	public void setTrackable(boolean trackable) {
		this.trackable = trackable;
	}

	/**
	 * Reports restaurantName as the shop rather than the Shop object.
	 */
	@Override
	public String toString() {
		return "Order [id=" + id + ", registeredDate=" + registeredDate
				+ ", responseDate=" + ", shop=" + restaurantName + "]";
	}

	protected class PaymentMethodDescription implements Serializable{
		private String description;

		private String online;

		public PaymentMethodDescription() {
			//empty constructor
		}

		public String getDescription() {
			return description;
		}

		public String getOnline() {
			return online;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setOnline(String online) {
			this.online = online;
		}
	}

}
