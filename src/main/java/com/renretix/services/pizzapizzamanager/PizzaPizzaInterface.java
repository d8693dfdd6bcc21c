/*
 * Declares the Retrofit endpoints for a restaurant's promotions and menu and for a single product.
 * Each one fills its path segment from the argument.
 */
package com.renretix.services.pizzapizzamanager;

import com.renretix.models.results.PizzaPizzaMenuResult;
import com.renretix.models.results.PizzaPizzaProductResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;

@ServiceInfo(name = "PizzaPizzaClient")
public interface PizzaPizzaInterface {

    @GET("integration/queHambre/promotionsForRestaurant/{restaurantId}")
    Observable<PizzaPizzaPromotionResult> getPromotions(@Path("restaurantId") Long restaurantId);

    @GET("integration/queHambre/menuForRestaurant/{restaurantId}")
    Observable<PizzaPizzaMenuResult> getMenu(@Path("restaurantId") Long restaurantId);

    /**
     * Uses the same path as getProductCall. This form returns an Observable for RxJava chains,
     * while the Call form can be executed or enqueued directly.
     */
    @GET("integration/queHambre/products/{productId}")
    Observable<PizzaPizzaProductResult> getProduct(@Path("productId") Long productId);

    @GET("integration/queHambre/products/{productId}")
    Call<PizzaPizzaProductResult> getProductCall(@Path("productId") Long productId);
}
