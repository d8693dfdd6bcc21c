package com.renretix.activities.orderstatus.detail.viewmodel;

/**
 * Where the order stands on the status timeline: position counts from 1 (PENDING), and
 * predictionStatus is set when the current state is a transitional one.
 */
public class OrderStatusTimeline {

    private final int position;
    private final boolean predictionStatus;
    private final boolean delivery;
    private final boolean pickUp;
    private final boolean preOrder;

    public OrderStatusTimeline(int position, boolean predictionStatus, boolean delivery, boolean pickUp, boolean preOrder) {
        this.position = position;
        this.predictionStatus = predictionStatus;
        this.delivery = delivery;
        this.pickUp = pickUp;
        this.preOrder = preOrder;
    }

    public int getPosition() {
        return position;
    }

    public boolean isPredictionStatus() {
        return predictionStatus;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public boolean isPickUp() {
        return pickUp;
    }

    public boolean isPreOrder() {
        return preOrder;
    }
}
