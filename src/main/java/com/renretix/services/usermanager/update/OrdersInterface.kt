/*
 * A Retrofit GET of orders whose country, offset, max and type become query parameters, with a
 * null type left out of the URL. The Observable sends the request when subscribed.
 */
package com.renretix.services.usermanager.update

import com.renretix.models.results.GetOrdersResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The user's past orders, a page at a time.
 */
@ServiceInfo(name = "OrdersClient")
interface OrdersInterface {

    @GET("orders")
    fun getUserOrders(
        @Query("country") countryId: Long,
        @Query("offset") offset: Int,
        @Query("max") limit: Int,
        @Query("type") type: String?
    ): Observable<GetOrdersResult>
}
