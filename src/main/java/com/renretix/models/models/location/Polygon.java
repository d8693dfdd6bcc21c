/*
 * Holds a single coordinate pair that Gson fills from the JSON keys "lat" and "lng"; both are
 * boxed Doubles, so an absent key leaves null.
 */
package com.renretix.models.models.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Polygon implements Serializable{

    @SerializedName("lat")
    @Expose
    public Double lat;
    @SerializedName("lng")
    @Expose
    public Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
