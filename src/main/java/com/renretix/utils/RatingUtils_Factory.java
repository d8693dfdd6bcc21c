/*
 * Dagger factory for RatingUtils. The factory itself is one shared instance, but every get call
 * builds a new RatingUtils.
 */
package com.renretix.utils;

import dagger.internal.Factory;

public final class RatingUtils_Factory implements Factory<RatingUtils> {
    private static final RatingUtils_Factory INSTANCE = new RatingUtils_Factory();

    public static RatingUtils_Factory create() {
        return INSTANCE;
    }

    public static RatingUtils newRatingUtils() {
        return new RatingUtils();
    }

    @Override
    public RatingUtils get() {
        return new RatingUtils();
    }
}
