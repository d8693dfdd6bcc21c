/*
 * A Retrofit GET that validates a voucher code placed into vouchers/{code}/validate. It sends the
 * order amount, restaurant id, payment method, client GUID, user and country as query parameters,
 * and the Observable sends the request when subscribed.
 */
package com.renretix.services.vouchers

import com.renretix.models.results.ValidateVoucherResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceInfo(name = "ValidateVoucherClient")
interface ValidateVoucherInterface {

    @GET("vouchers/{code}/validate")
    fun validateVoucherMVP(
        @Path("code") voucherCode: String,
        @Query("amount") amount: Double,
        @Query("restaurantId") restaurantId: Long,
        @Query("paymentMethodId") paymentMethodId: Long,
        @Query("clientGuid") clientGuid: String,
        @Query("userId") userId: Long,
        @Query("country") countryCode: Long
    ): Observable<ValidateVoucherResult>
}
