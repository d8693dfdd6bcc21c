/*
 * Declares the voucher backend calls as RxJava Singles: listing a user's coupons, reserving a
 * coupon by code for a user and device, and fetching one coupon's detail. restaurantId may be null
 * in the first two calls.
 */
package com.renretix.vouchers.domain.model

import io.reactivex.Single

interface VouchersService {

    fun getUserCoupons(authorizationToken: String,
                       userId: Long,
                       countryId: Long,
                       restaurantId: Long?): Single<UserCoupons>

    fun getReserveCoupon(authorizationToken: String,
                         userId: Long,
                         countryId: Long,
                         code: String,
                         deviceId: String,
                         deviceIdLegacy: String,
                         restaurantId: Long?,
                         point: String): Single<Coupon>

    fun getCouponDetail(code : String, point: String): Single<Coupon>
}
