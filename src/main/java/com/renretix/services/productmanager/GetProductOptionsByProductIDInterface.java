package com.renretix.services.productmanager;

import com.renretix.models.results.GetProductOptionsByProductIDResult;
import com.renretix.services.core.ServiceInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The options call returns a Retrofit Call, not an Observable, because RenreTixClient runs it.
 */
@Deprecated
@ServiceInfo(name = "GetProductOptionsByProductIDClient", url = "https://mobile-api.shop.example/mobile/v3/")
public interface GetProductOptionsByProductIDInterface {

    @GET("products/{productId}/optionGroups")
    Call<GetProductOptionsByProductIDResult> getOptions(@Path("productId") Long productId, @Query("restaurantId") Long restaurantId, @Query("max") String max);

}
