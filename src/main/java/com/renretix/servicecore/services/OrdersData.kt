/*
 * Retrofit contract on WS3 that fetches the user's repeatable orders near a point.
 */
package com.renretix.servicecore.services

import com.renretix.models.results.GetLastOrdersResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Coordinates are strings under the keys lat and lng, so the caller formats them; 1.5 and -2.25
 * give orders/repeatable?lat=1.5&lng=-2.25.
 */
interface OrdersData {

    /**
     * The user's last orders that can be repeated from the given point.
     */
    @GET("orders/repeatable")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getLastOrders(@Query("lat") latitude: String, @Query("lng") longitude: String): Observable<GetLastOrdersResult>
}
