/*
 * A Retrofit GET of users/stamps returned as a Call, sent only when the caller executes or
 * enqueues it; point, country and max go as query parameters.
 */
package com.renretix.services.usermanager;

import com.renretix.models.results.UserStampsResult;
import com.renretix.services.core.ServiceInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@ServiceInfo(name = "UserStampsClient")
public interface UserStampsInterface {

    @GET("users/stamps")
    Call<UserStampsResult> getStamps(@Query("point") String point, @Query("country") Long countryId, @Query("max") String max);
}
