/*
 * Declares Retrofit GET calls against the restaurants path of the base URL given in its
 * ServiceInfo annotation. Eight methods take the same location, paging and analytics parameters
 * and differ by at most one channel parameter, while filterRestaurants takes its filters as a map
 * instead. Each returns an Observable, so a request is sent when that Observable is subscribed,
 * not when the method is called.
 */
package com.renretix.services.restaurantmanager;

import com.renretix.models.results.SearchRestaurantsResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

@ServiceInfo(name = "SearchRestaurantsClient", url = "https://mobile-api.shop.example/mobile/v3/")
public interface SearchRestaurantsInterface {

    @GET("restaurants")
    Observable<SearchRestaurantsResult> searchRestaurants(
            @Query("point") String point,
            @Query("country") Long country,
            @Query("area") Long area,
            @Query("includePaymentMethods") String paymentMethod,
            @Query("offset") int offset,
            @Query("max") int pageSize,
            @Query("withFilters") boolean withFilters,
            @Query("businessType") String businessType,
            @Query("gaTrackingId") String gaTrackingId,
            @Query("gaClientId") String gaClientId);

    /**
     * The Java parameter onlyOnlineFilter is sent under the name onlyFavorites.
     */
    @GET("restaurants")
    Observable<SearchRestaurantsResult> searchRestaurantsForFavoritesChannel(
            @Query("point") String point,
            @Query("country") Long country,
            @Query("area") Long area,
            @Query("onlyFavorites") boolean onlyOnlineFilter,
            @Query("includePaymentMethods") String paymentMethod,
            @Query("offset") int offset,
            @Query("max") int pageSize,
            @Query("withFilters") boolean withFilters,
            @Query("businessType") String businessType,
            @Query("gaTrackingId") String gaTrackingId,
            @Query("gaClientId") String gaClientId);

    /**
     * paymentMethods carries the online payment filter and is a separate parameter from
     * includePaymentMethods, so both may be sent together.
     */
    @GET("restaurants")
    Observable<SearchRestaurantsResult> searchRestaurantsForOnlinePaymentMethodsChannel(
            @Query("point") String point,
            @Query("country") Long country,
            @Query("area") Long area,
            @Query("paymentMethods") String onlinePaymentMethods,
            @Query("includePaymentMethods") String paymentMethod,
            @Query("offset") int offset,
            @Query("max") int pageSize,
            @Query("withFilters") boolean withFilters,
            @Query("businessType") String businessType,
            @Query("gaTrackingId") String gaTrackingId,
            @Query("gaClientId") String gaClientId);

    /**
     * onlyNew is a primitive, so false is sent explicitly rather than omitted.
     */
    @GET("restaurants")
    Observable<SearchRestaurantsResult> searchRestaurantsForOnlyNewsChannel(
            @Query("point") String point,
            @Query("country") Long country,
            @Query("area") Long area,
            @Query("onlyNew") boolean onlyNew,
            @Query("includePaymentMethods") String paymentMethod,
            @Query("offset") int offset,
            @Query("max") int pageSize,
            @Query("withFilters") boolean withFilters,
            @Query("businessType") String businessType,
            @Query("gaTrackingId") String gaTrackingId,
            @Query("gaClientId") String gaClientId);

    @GET("restaurants")
    Observable<SearchRestaurantsResult> searchRestaurantsForStampsChannel(
            @Query("point") String point,
            @Query("country") Long country,
            @Query("area") Long area,
            @Query("withStamps") boolean withStamps,
            @Query("includePaymentMethods") String paymentMethod,
            @Query("offset") int offset,
            @Query("max") int pageSize,
            @Query("withFilters") boolean withFilters,
            @Query("businessType") String businessType,
            @Query("gaTrackingId") String gaTrackingId,
            @Query("gaClientId") String gaClientId);

    /**
     * As with withStamps, the single extra flag is a primitive boolean and is therefore always
     * present in the query.
     */
    @GET("restaurants")
    Observable<SearchRestaurantsResult> searchRestaurantsForDiscountChannel(
            @Query("point") String point,
            @Query("country") Long country,
            @Query("area") Long area,
            @Query("withDiscount") boolean withDiscount,
            @Query("includePaymentMethods") String paymentMethod,
            @Query("offset") int offset,
            @Query("max") int pageSize,
            @Query("withFilters") boolean withFilters,
            @Query("businessType") String businessType,
            @Query("gaTrackingId") String gaTrackingId,
            @Query("gaClientId") String gaClientId);

    /**
     * The channel selection is passed as one String value and sent as given, after URL encoding.
     */
    @GET("restaurants")
    Observable<SearchRestaurantsResult> searchRestaurantsForCommonChannel(
            @Query("point") String point,
            @Query("country") Long country,
            @Query("area") Long area,
            @Query("channels") String channels,
            @Query("includePaymentMethods") String paymentMethod,
            @Query("offset") int offset,
            @Query("max") int pageSize,
            @Query("withFilters") boolean withFilters,
            @Query("businessType") String businessType,
            @Query("gaTrackingId") String gaTrackingId,
            @Query("gaClientId") String gaClientId);

    /**
     * minRating is an int, so it is always sent, including when it is 0.
     */
    @GET("restaurants")
    Observable<SearchRestaurantsResult> searchRestaurantsForMinRatingChannel(
            @Query("point") String point,
            @Query("country") Long country,
            @Query("area") Long area,
            @Query("minRating") int minRating,
            @Query("includePaymentMethods") String paymentMethod,
            @Query("offset") int offset,
            @Query("max") int pageSize,
            @Query("withFilters") boolean withFilters,
            @Query("businessType") String businessType,
            @Query("gaTrackingId") String gaTrackingId,
            @Query("gaClientId") String gaClientId);

    /**
     * Each map entry becomes its own query parameter, URL-encoded by Retrofit, and a null key or
     * value in the map makes Retrofit throw IllegalArgumentException. Only the two analytics
     * values are passed outside the map.
     */
    @GET("restaurants")
    Observable<SearchRestaurantsResult> filterRestaurants(
            @QueryMap Map<String, String> filterMap,
            @Query("gaTrackingId") String gaTrackingId,
            @Query("gaClientId") String gaClientId);
}
