package com.renretix.models.models.orderstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One step of an order's timeline: its state name (e.g. DISPATCHED), the text shown for it, when it
 * was reached (ISO-8601, null while pending) and whether it is reached or in progress.
 */
public class OrderStatusState implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    @SerializedName("transitional")
    @Expose
    private boolean transitional;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isTransitional() {
        return transitional;
    }
}
