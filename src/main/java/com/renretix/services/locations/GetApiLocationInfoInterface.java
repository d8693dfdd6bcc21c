/*
 * Legacy Retrofit contract whose ServiceInfo sets its own url in place of the default
 * WebClient.WS3.
 */
package com.renretix.services.locations;

import com.renretix.models.results.ServerCitiesResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The country and city that a point falls in.
 */
@ServiceInfo(name = "GetApiLocationInfoClient", url = "https://mobile-api.example/mobile/v3/")
public interface GetApiLocationInfoInterface {

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path rather than
     * at the host root.
     */
    @GET("geo/cities")
    Observable<ServerCitiesResult> getServerLocation(@Query("lat") String latitude, @Query("lng") String longitude);
}
