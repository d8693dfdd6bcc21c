/*
 * Carries the list of shops read from the reply's "data" key, with a getter and a setter for it.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.Shop;

import java.util.ArrayList;

public class UserStampsResult extends WSResult {

    @SerializedName("data")
    ArrayList<Shop> restaurantsStamps;

    public ArrayList<Shop> getRestaurantsStamps() {
        return restaurantsStamps;
    }

    public void setRestaurantsStamps(ArrayList<Shop> restaurantsStamps) {
        this.restaurantsStamps = restaurantsStamps;
    }
}
