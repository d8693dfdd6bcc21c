/*
 * Holds a review of an order: a description, a source, scores for food, service and speed, and a
 * general score. Gson maps each field to its annotated key, and plain getters and setters wrap the
 * fields.
 */
package com.renretix.models.apidata;

import com.google.gson.annotations.SerializedName;

public class OrderReviewDT {

    @SerializedName("description")
    String description;

    /**
     * Scores are primitives, so a missing key reads as 0 rather than null; generalScore is a
     * double while the other three are int.
     */
    @SerializedName("food")
    int food;

    @SerializedName("generalScore")
    double generalScore;

    @SerializedName("service")
    int service;

    @SerializedName("source")
    String source;

    @SerializedName("speed")
    int speed;

    public String getDescription() {
        return description;
    }

    public int getFood() {
        return food;
    }

    public double getGeneralScore() {
        return generalScore;
    }

    public int getService() {
        return service;
    }

    public String getSource() {
        return source;
    }

    public int getSpeed() {
        return speed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFood(int food) {
        this.food = food;
    }

    public void setGeneralScore(double generalScore) {
        this.generalScore = generalScore;
    }

    public void setService(int service) {
        this.service = service;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
