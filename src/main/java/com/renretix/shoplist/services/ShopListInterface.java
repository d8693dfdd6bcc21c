/*
 * Retrofit declaration of the shop-list endpoint, returning RxJava Observables. Both methods hit
 * the same shopList path, one with fixed named parameters and one with a free-form map.
 */
package com.renretix.shoplist.services;

import com.renretix.models.results.ShopListResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

@ServiceInfo(name = "ShopListClient", url = "https://mobile-api.shop-service.example/mobile/v5/")
public interface ShopListInterface {

    @GET("shopList")
    Observable<ShopListResult> search(
            @Query("point") String pointString,
            @Query("country") Long countryId,
            @Query("area") Long area,
            @Query("includePaymentMethods") String includePaymentMethods,
            @Query("offset") int offsetList,
            @Query("max") int maxList,
            @Query("offsetSwimlanes") int offsetSwimlanes,
            @Query("maxSwimlanes") int maxSwimlanes,
            @Query("withFilters") boolean withFilters,
            @Query("businessType") String vertical,
            @Query("gaTrackingId") String gaTrackingId,
            @Query("gaClientId") String gaClientId);

    /**
     * Retrofit rejects a null key or value in a query map, so every entry built by createQueryMap
     * must be non-null. A null gaTrackingId or gaClientId is simply left out of the request.
     */
    @GET("shopList")
    Observable<ShopListResult> filter(
            @QueryMap Map<String, String> queryParams,
            @Query("gaTrackingId") String gaTrackingId,
            @Query("gaClientId") String gaClientId);

}
