/*
 * Declares three Retrofit GET endpoints for voucher data, each returning an RxJava Single that
 * emits one parsed response or an error. All three carry the same CacheInfo, WS3 ServiceInfo and
 * ParseVersion annotations. The two user-scoped calls take the caller's Authorization header value
 * as a plain string.
 */
package com.renretix.vouchers.infrastructure.services

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.UserCoupons
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface VouchersClient {
    /**
     * The code argument is substituted into the path segment, and point is sent as a query
     * parameter.
     */
    @GET("vouchers/{code}/details")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getCouponDetail(@Path("code") code: String, @Query("point") point: String): Single<Coupon>

    /**
     * A null restaurantId is left out of the query string by Retrofit rather than sent as an empty
     * value.
     */
    @GET("vouchers/byUser")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getUserCouponsByRestaurant(
        @Header(value = AUTHORIZATION) authorization: String,
        @Query("userId") userID: Long,
        @Query("countryId") countryCode: Long,
        @Query("restaurantId") restaurantId: Long?,
    ): Single<UserCoupons>

    /**
     * The two device id strings are sent as separate query parameters, and restaurantId may again
     * be null.
     */
    @GET("vouchers/reserve")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getReserveCouponByRestaurant(
        @Header(value = AUTHORIZATION) authorization: String,
        @Query("userId") userID: Long,
        @Query("countryId") countryId: Long,
        @Query("code") couponCode: String,
        @Query("deviceId") deviceId: String,
        @Query("deviceIdLegacy") deviceIdLegacy: String,
        @Query("restaurantId") restaurantId: Long?,
        @Query("point") point: String,
    ): Single<Coupon>

    companion object {
        // Header name shared by both authorized calls.
        private const val AUTHORIZATION = "Authorization"
    }
}
