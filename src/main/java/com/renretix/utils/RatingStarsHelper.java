/*
 * Maps a rating from 0 to 5 to one of eleven star drawables in half-star steps, through a lookup
 * table built once in a lazily created shared instance. The constructor fills 51 slots, one per
 * tenth of a point, and returnStarResource scales the rating by 10 and truncates it to pick a
 * slot.
 */
package com.renretix.utils;

import com.renretix.R;

public final class RatingStarsHelper {
    int[] starResources = new int[51];
    private static RatingStarsHelper instance;

    private RatingStarsHelper() {
        for (int count = 0; count < starResources.length; count++) {
            // Slot boundaries sit at .3 and .8 of each point: slots 0–2 show no star, 3–7 half a
            // star, 8–12 one star, and so on up to 48–50 for five.
            if (count <= 2) {
                starResources[count] = R.drawable.image_star_zero;
            } else if (count >= 3 && count <= 7) {
                starResources[count] = R.drawable.image_stars_half;
            } else if (count >= 8 && count <= 12) {
                starResources[count] = R.drawable.image_star_one;
            } else if (count >= 13 && count <= 17) {
                starResources[count] = R.drawable.image_star_one_and_half;
            } else if (count >= 18 && count <= 22) {
                starResources[count] = R.drawable.image_star_two;
            } else if (count >= 23 && count <= 27) {
                starResources[count] = R.drawable.image_star_two_and_half;
            } else if (count >= 28 && count <= 32) {
                starResources[count] = R.drawable.image_star_three;
            } else if (count >= 33 && count <= 37) {
                starResources[count] = R.drawable.image_star_three_and_half;
            } else if (count >= 38 && count <= 42) {
                starResources[count] = R.drawable.image_stars_four;
            } else if (count >= 43 && count <= 47) {
                starResources[count] = R.drawable.image_stars_four_and_half;
            } else if (count > 47) {
                starResources[count] = R.drawable.image_stars_five;
            }
        }
    }

    public static RatingStarsHelper getRatingStarsHelper() {
        // Created on the first call and reused after that.
        if (instance == null)
            instance = new RatingStarsHelper();
        return instance;
    }

    public int returnStarResource(Double rating) {
        // Example: 3.46 becomes 34.6, truncates to slot 34, and gives three and a half stars.
        // Slots outside 0–50 throw ArrayIndexOutOfBoundsException, and a null rating throws on
        // unboxing.
        rating = rating * 10;
        return starResources[rating.intValue()];
    }
}
