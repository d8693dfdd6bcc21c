/*
 * Two Retrofit calls share the orders/exitPoll path: a GET that reads the options for a country
 * and a POST that sends the chosen option.
 */
package com.renretix.services.orderstatus.confirmation

import com.renretix.models.results.GetConfirmationPollOptionsResult
import com.renretix.models.results.InsertPollResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The exit poll shown when an order is confirmed.
 */
@ServiceInfo(name = "OrderStatusConfirmationClient")
interface OrderStatusConfirmationInterface {

    @GET("orders/exitPoll")
    fun getExitPoll(@Query("countryId") countryId: Long): Observable<GetConfirmationPollOptionsResult>

    /**
     * The answer travels as query parameters, not as a body. A null selectedOption is dropped by
     * Retrofit, so only position is sent, as in orders/exitPoll?position=2.
     */
    @POST("orders/exitPoll")
    fun sendExitPoll(@Query("option") selectedOption: Long?, @Query("position") position: Int): Observable<InsertPollResult>
}
