/*
 * Retrofit contract on WS3 that reads the orders still in progress for a country.
 */
package com.renretix.servicecore.services

import com.renretix.models.results.OrderInProgressResponse
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Unlike the WS_GW1 contracts it returns an Observable, which with Retrofit emits the one response
 * and then completes.
 */
interface OrderStatusData {

    /**
     * The user's orders still in progress.
     */
    @GET("orders/inProgress")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getOrderStatusInfo(@Query("countryId") countryId: Long): Observable<OrderInProgressResponse>
}
