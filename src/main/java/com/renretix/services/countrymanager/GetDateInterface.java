/*
 * Declares the server-time endpoint for a country in two forms over one path, a Retrofit Call and
 * an RxJava Observable; ServiceInfo names the client but sets no url.
 */
package com.renretix.services.countrymanager;

import com.renretix.models.results.GetDateResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

@ServiceInfo(name = "GetDateClient")
public interface GetDateInterface {

    @GET("countries/{countryId}/time")
    Call<GetDateResult> getDate(@Path("countryId") long countryId);

    @GET("countries/{countryId}/time")
    Observable<GetDateResult> getServerDate(@Path("countryId") long countryId);

}
