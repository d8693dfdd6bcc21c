/*
 * Retrofit GET for one swimlane's partners, with code filling the path. country, offset and max
 * are primitives and always sent, while a null point, includePaymentMethods or businessType is
 * dropped. For example, offset 0 and max 20 end the query with offset=0&max=20.
 */
package com.renretix.services.swimlanes;

import com.renretix.models.results.SwimlanePartnerResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * One swimlane's partners, page by page.
 */
@ServiceInfo(name = "SwimlaneClient", url = "https://mobile-api.shop-service.example/mobile/v5/")
public interface SwimlaneInterface {

    @GET("swimlanes/{code}")
    Observable<SwimlanePartnerResult> getSwimlane(
            @Path("code") String code,
            @Query("point") String point,
            @Query("country") long country,
            @Query("includePaymentMethods") String includePaymentMethods,
            @Query("businessType") String businessType,
            @Query("offset") int offset,
            @Query("max") int max);
}
