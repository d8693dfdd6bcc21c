/*
 * Retrofit GET on groups with four query parameters. country is a primitive long and is always
 * sent, while a null point, includePaymentMethods or link is left out. For example, country 3 and
 * link "abc" with the rest null give groups?country=3&link=abc.
 */
package com.renretix.services.restaurantmanager;

import com.renretix.models.results.GetRestaurantGroupsResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The shops of a chain (group), by the chain's link.
 */
@ServiceInfo(name = "RestaurantGroupClient", url = "https://mobile-api.shop.example/mobile/v3/")
public interface RestaurantGroupInterface {

    @GET("groups")
    Observable<GetRestaurantGroupsResult> getGroups(
            @Query("point") String point,
            @Query("country") long country,
            @Query("includePaymentMethods") String includePaymentMethods,
            @Query("link") String link);
}
