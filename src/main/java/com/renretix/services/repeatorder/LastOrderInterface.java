package com.renretix.services.repeatorder;

import com.renretix.models.results.GetLastOrdersResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The user's last orders that can be repeated from the given point.
 */
@ServiceInfo(name = "LastOrderClient", url = "https://mobile-api.example/mobile/v3/")
public interface LastOrderInterface {

    @GET("orders/last")
    Observable<GetLastOrdersResult> getLastOrders(@Query("lat") String latitude, @Query("lng") String longitude);
}
