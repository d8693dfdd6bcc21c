/*
 * Supplies RestaurantsForFilterQueryParameters to Dagger through its Factory interface. create
 * returns one shared factory instance. Both get and the static helper build a fresh, empty
 * parameters object on every call, so parameter instances are never shared between callers.
 */
package com.renretix.models.models.filter.shops;

import dagger.internal.Factory;

public final class RestaurantsForFilterQueryParameters_Factory implements Factory<RestaurantsForFilterQueryParameters> {
    private static final RestaurantsForFilterQueryParameters_Factory INSTANCE = new RestaurantsForFilterQueryParameters_Factory();

    public static RestaurantsForFilterQueryParameters_Factory create() {
        return INSTANCE;
    }

    public static RestaurantsForFilterQueryParameters newRestaurantsForFilterQueryParameters() {
        return new RestaurantsForFilterQueryParameters();
    }

    @Override public RestaurantsForFilterQueryParameters get() {
        return new RestaurantsForFilterQueryParameters();
    }
}
