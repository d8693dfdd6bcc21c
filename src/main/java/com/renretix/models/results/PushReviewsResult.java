/*
 * Review data for one order: order id, restaurant name and Shop object, rating, review and
 * favourite flags, delivery window, registration date, description, item details, a general score
 * and three sub-scores. Gson fills each field from the key in its annotation, and the setters
 * overwrite them.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.OrderListDataMinimized;
import com.renretix.models.models.shopping.Shop;

import java.util.ArrayList;

public class PushReviewsResult extends WSResult {
	@SerializedName("orderId")
	Long orderId;
	@SerializedName("restaurantName")
	String restaurantName;
	/**
	 * rating is a primitive int, so a missing key gives 0. The sub-scores food, service and speed
	 * are Integers and give null instead, so callers must handle both cases.
	 */
	@SerializedName("rating")
	int rating;
	/**
	 * hasReview and favorite are primitives and default to false when their keys are missing.
	 */
	@SerializedName("hasReview")
	boolean hasReview;
	/**
	 * The delivery window and registeredDate are kept as raw strings; nothing here parses them, so
	 * their format is whatever the response holds.
	 */
	@SerializedName("deliveryExpectedFrom")
	String deliveryExpectedFrom;
	@SerializedName("deliveryExpectedTo")
	String deliveryExpectedTo;
	@SerializedName("registeredDate")
	String registeredDate;
	/**
	 * The JSON key is "isFavorite", while the field is favorite, which gives the getter name
	 * isFavorite().
	 */
	@SerializedName("isFavorite")
	boolean favorite;
	@SerializedName("description")
	String description;
	/**
	 * Read from the key "details"; it has no initializer, so it is null when that key is absent.
	 */
	@SerializedName("details")
	ArrayList<OrderListDataMinimized> detailsMinimized;
	/**
	 * Nested shop object read from the key "restaurant", kept apart from the flat restaurantName
	 * string.
	 */
	@SerializedName("restaurant")
	Shop shop;
    /**
     * Boxed Double, so it is null rather than 0 when "generalScore" is missing.
     */
    @SerializedName("generalScore")
    Double generalScore;
	@SerializedName("food")
	private Integer food;
	@SerializedName("service")
	private Integer service;
	@SerializedName("speed")
	private Integer speed;

	public String getDeliveryExpectedFrom() {return deliveryExpectedFrom;}

	public String getDeliveryExpectedTo() {
		return deliveryExpectedTo;
	}

	public String getDescription() {
		return description;
	}

	public ArrayList<OrderListDataMinimized> getDetailsMinimized() {
		return detailsMinimized;
	}

	public Integer getFood() {
		return food;
	}

	public Double getGeneralScore() {
		return generalScore;
	}

	public Long getOrderId() {
		return orderId;
	}

	public int getRating() {
		return rating;
	}

	public String getRegisteredDate() {
		return registeredDate;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public Integer getService() {
		return service;
	}

	public Shop getShop() {
		return shop;
	}


	public Integer getSpeed() {
		return speed;
	}

	public boolean isFavorite() {
		return favorite;
	}

	/**
	 * The name follows the is-prefix getter pattern applied to the boolean field hasReview.
	 */
	public boolean isHasReview() {
		return hasReview;
	}

	public void setDeliveryExpectedFrom(String deliveryExpectedFrom) {
		this.deliveryExpectedFrom = deliveryExpectedFrom;
	}


	public void setDeliveryExpectedTo(String deliveryExpectedTo) {
		this.deliveryExpectedTo = deliveryExpectedTo;
	}

	public void setDescription(String description) {
		this.description = description;
	}


	public void setDetailsMinimized(ArrayList<OrderListDataMinimized> detailsMinimized) {
		this.detailsMinimized = detailsMinimized;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public void setFood(Integer food) {
		this.food = food;
	}

	public void setGeneralScore(Double generalScore) {
		this.generalScore = generalScore;
	}

	public void setHasReview(boolean hasReview) {
		this.hasReview = hasReview;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
	}

	public void setRestaurantName(String restaurantName) {
		this.restaurantName = restaurantName;
	}


	public void setService(Integer service) {
		this.service = service;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	public void setSpeed(Integer speed) {
		this.speed = speed;
	}
}
