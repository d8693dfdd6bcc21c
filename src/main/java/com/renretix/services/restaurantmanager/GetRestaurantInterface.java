/*
 * Two Retrofit lookups that both yield GetRestaurantResult. restaurantId fills the path of
 * restaurants/{restaurantId}, and as a primitive long it is always present. restaurants/byLink
 * takes the link as a query parameter. Both add point and includePaymentMethods, and Retrofit
 * drops either one when it is null.
 */
package com.renretix.services.restaurantmanager;

import com.renretix.models.results.GetRestaurantResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * One shop, by its id or by its link.
 */
@ServiceInfo(name = "GetRestaurantClient", url = "https://mobile-api.shop.example/mobile/v3/")
public interface GetRestaurantInterface {

    @GET("restaurants/{restaurantId}")
    Observable<GetRestaurantResult> getRestaurantById(
            @Path("restaurantId") long restaurantId,
            @Query("point") String point,
            @Query("includePaymentMethods") String includePaymentMethods);

    @GET("restaurants/byLink")
    Observable<GetRestaurantResult> getRestaurantByLink(
            @Query("link") String link,
            @Query("point") String point,
            @Query("includePaymentMethods") String includePaymentMethods);
}
