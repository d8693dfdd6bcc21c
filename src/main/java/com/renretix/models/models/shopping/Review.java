/*
 * Holds one customer review as deserialized by Gson: free text, sub-scores for food, service and
 * speed, an overall score, the reviewer's name and avatar, the order hash, the registration date,
 * and order and review counts. The JSON keys orderCount and reviewCount map to ordersQty and
 * reviewsQty. Boxed sub-scores and counts stay null when the JSON omits them.
 */
package com.renretix.models.models.shopping;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Review implements Serializable {

    private static final long serialVersionUID = -6363868873751669465L;

    /**
     * Gson can create instances through this no-argument constructor before filling the fields.
     */
    public Review() {
    }

    @SerializedName("description")
    String description;

    @SerializedName("food")
    Integer food;

    /**
     * This field is a primitive, so a missing or null JSON value leaves it at 0 rather than null.
     */
    @SerializedName("generalScore")
    double generalScore;

    @SerializedName("orderHash")
    String orderHash;

    @SerializedName("orderCount")
    Integer ordersQty;

    @SerializedName("registeredDate")
    String registeredDate;

    @SerializedName("reviewCount")
    Integer reviewsQty;

    @SerializedName("service")
    Integer service;

    @SerializedName("speed")
    Integer speed;

    @SerializedName("userAvatar")
    String userAvatar;

    @SerializedName("userName")
    String userName;

    public String getDescription() {
        return description;
    }

    public Integer getFood() {
        return food;
    }

    public double getGeneralScore() {
        return generalScore;
    }

    public String getOrderHash() {
        return orderHash;
    }

    public Integer getOrdersQty() {
        return ordersQty;
    }

    public String getRegisteredDate() {
        return registeredDate;
    }

    public Integer getReviewsQty() {
        return reviewsQty;
    }

    public Integer getService() {
        return service;
    }

    public Integer getSpeed() {
        return speed;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFood(Integer food) {
        this.food = food;
    }

    public void setGeneralScore(double generalScore) {
        this.generalScore = generalScore;
    }

    public void setOrderHash(String orderHash) {
        this.orderHash = orderHash;
    }

    public void setOrdersQty(Integer ordersQty) {
        this.ordersQty = ordersQty;
    }

    public void setRegisteredDate(String registeredDate) {
        this.registeredDate = registeredDate;
    }

    public void setService(Integer service) {
        this.service = service;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    @Override
    public String toString() {
        return "Review [comment=" + description + ", registeredDate=" + registeredDate + ", ordersQty=" + ordersQty
                + ", reviewsQty=" + reviewsQty + ", userName=" + userName + "]";
    }

}
