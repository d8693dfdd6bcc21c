/*
 * Legacy Retrofit contract for the areas of a city on the default WS3 base.
 */
package com.renretix.services.citymanager;

import com.renretix.models.results.GetAreasByCityIDResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@ServiceInfo(name = "GetAreasByCityIDClient")
public interface GetAreasByCityIDInterface {

    /**
     * withRestaurants becomes a query flag, so city 3 with true requests
     * cities/3/areas?withRestaurants=true.
     */
    @GET("cities/{cityId}/areas")
    Observable<GetAreasByCityIDResult> getAreas(@Path("cityId") long cityId, @Query("withRestaurants") boolean withRestaurants);
}
