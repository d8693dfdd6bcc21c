/*
 * Models an order tracking reply: the tracking id and state as strings, promised, estimated,
 * pickup and driver-location times as nullable Longs, and coordinates for the driver, the delivery
 * address and the restaurant as TrackingLocation objects. A list of Points holds pairs of start
 * and end locations. The fields are public and also have getters and setters, so callers can use
 * either access path. Gson fills them from the snake_case or camelCase keys named in the
 * annotations.
 */
package com.renretix.models.tracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renretix.models.results.WSResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderStatusTracking extends WSResult implements Serializable {

    @SerializedName("tracking_id")
    public String trackingId;

    @SerializedName("tracking_state")
    public String trackingState;

    /**
     * Boxed Long so a missing time stays null instead of reading as 0; the same holds for the
     * other time fields.
     */
    @SerializedName("promised_time")
    public Long promisedTime;

    @SerializedName("estimated_time")
    public Long estimatedTime;

    @SerializedName("driver_pickup_time")
    public Long driverPickupTime;

    @SerializedName("driver_name")
    public String driverName;

    /**
     * Null when the reply has no driver position; the time of that position is kept separately in
     * driverLocationTimestamp.
     */
    @SerializedName("driver_location")
    public TrackingLocation driverLocation;

    @SerializedName("driver_location_timestamp")
    public Long driverLocationTimestamp;

    @SerializedName("addressCoordinates")
    public TrackingLocation addressCoordinates;

    @SerializedName("restaurantCoordinates")
    public TrackingLocation restaurantCoordinates;

    @Expose
    @SerializedName("points")
    public List<Points> points = new ArrayList<>();

    public TrackingLocation getAddressCoordinates() {
        return addressCoordinates;
    }

    public TrackingLocation getDriverLocation() {
        return driverLocation;
    }

    public Long getDriverLocationTimestamp() {
        return driverLocationTimestamp;
    }

    public String getDriverName() {
        return driverName;
    }

    public Long getDriverPickupTime() {
        return driverPickupTime;
    }

    public Long getEstimatedTime() {
        return estimatedTime;
    }

    public List<Points> getPoints() {
        return points;
    }

    public Long getPromisedTime() {
        return promisedTime;
    }

    public TrackingLocation getRestaurantCoordinates() {
        return restaurantCoordinates;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getTrackingState() {
        return trackingState;
    }

    public void setAddressCoordinates(TrackingLocation addressCoordinates) {
        this.addressCoordinates = addressCoordinates;
    }

    public void setDriverLocation(TrackingLocation driverLocation) {
        this.driverLocation = driverLocation;
    }

    public void setDriverLocationTimestamp(Long driverLocationTimestamp) {
        this.driverLocationTimestamp = driverLocationTimestamp;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPickupTime(Long driverPickupTime) {
        this.driverPickupTime = driverPickupTime;
    }

    public void setEstimatedTime(Long estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through
     * getPoints.
     */
    public void setPoints(List<Points> points) {
        this.points = points;
    }

    public void setPromisedTime(Long promisedTime) {
        this.promisedTime = promisedTime;
    }

    public void setRestaurantCoordinates(TrackingLocation restaurantCoordinates) {
        this.restaurantCoordinates = restaurantCoordinates;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setTrackingState(String trackingState) {
        this.trackingState = trackingState;
    }

    /**
     * An inner class, not static, so each Points belongs to an enclosing OrderStatusTracking, and
     * code outside this class has to create one with outer.new Points().
     */
    public class Points {
        TrackingLocation end_location;

        TrackingLocation start_location;

        public TrackingLocation getEndLocation() {
            return end_location;
        }

        public TrackingLocation getStartLocation() {
            return start_location;
        }

        public void setEndLocation(TrackingLocation end_location) {
            this.end_location = end_location;
        }

        public void setStart_location(TrackingLocation start_location) {
            this.start_location = start_location;
        }
    }

    /**
     * Static nested, so it can be created with no enclosing object, either empty or with both
     * coordinates at once.
     */
    public static class TrackingLocation {

        /**
         * Boxed Double so a missing coordinate stays null rather than 0.0, which is itself a valid
         * latitude and longitude.
         */
        public Double lat;

        public Double lng;

        public TrackingLocation(Double lat, Double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        /**
         * Leaves lat and lng null until the setters run or Gson fills them.
         */
        public TrackingLocation() {
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }
    }
}
