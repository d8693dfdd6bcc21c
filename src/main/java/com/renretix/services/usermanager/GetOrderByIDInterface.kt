/*
 * Retrofit GET that puts orderId into the path, so order 42 requests orders/42/repeatable.
 */
package com.renretix.services.usermanager

import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

@ServiceInfo(name = "GetOrderByIDClient")
interface GetOrderByIDInterface {

    @GET("orders/{orderId}/repeatable")
    fun getRepeatableOrderById(@Path("orderId") orderId: Long): Observable<GetRepeatableOrderByIdResult>
}
