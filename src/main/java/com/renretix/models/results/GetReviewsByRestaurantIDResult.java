/*
 * The shop's reviews under the data key. The list is created empty, so a response lacking the key
 * still gives an empty list rather than null.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.Review;

import java.util.ArrayList;

public class GetReviewsByRestaurantIDResult extends WSResult {

    @SerializedName("data")
    ArrayList<Review> reviews = new ArrayList<>();

    public ArrayList<Review> getReviews() {
        return reviews;
    }
}
