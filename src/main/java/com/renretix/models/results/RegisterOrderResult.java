/*
 * Carries the reply to an order registration: Gson fills firstOrder from the JSON key "first" and
 * orderId from "order", and the getters and setters read and replace them without any checks.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterOrderResult extends WSResult implements Serializable {

    /**
     * Fixed so that Java-serialized copies stay readable across builds, as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -6830745796557803242L;

    @SerializedName("first")
    boolean firstOrder;
    @SerializedName("order")
    Long orderId;

    public Long getOrderId() {
        return orderId;
    }

    public boolean isFirstOrder() {
        return firstOrder;
    }

    public void setFirstOrder(boolean firstOrder) {
        this.firstOrder = firstOrder;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
