/*
 * Serves voucher lookups, reservations and user coupon lists from the network by forwarding each
 * call, arguments unchanged, to a VouchersClient and returning its Single as is. Three clients are
 * built at construction, one per endpoint, each from the same interface paired with the method
 * reference it serves. Nothing is cached, mapped or retried here, so errors reach callers through
 * the Single.
 */
package com.renretix.vouchers.infrastructure.repositories

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.UserCoupons
import com.renretix.vouchers.domain.model.VouchersService
import com.renretix.vouchers.infrastructure.services.VouchersClient
import io.reactivex.Single

class NetworkVoucherRetriever(apiClient: ApiClient) : VouchersService {

    private val getCouponsApi: VouchersClient = apiClient.create(VouchersClient::class, VouchersClient::getUserCouponsByRestaurant)

    private val reserveCouponsApi: VouchersClient = apiClient.create(VouchersClient::class, VouchersClient::getReserveCouponByRestaurant)

    private val couponDetailsApi: VouchersClient = apiClient.create(VouchersClient::class, VouchersClient::getCouponDetail)

    override fun getCouponDetail(code: String, point: String): Single<Coupon> = couponDetailsApi.getCouponDetail(code, point)

    /**
     * Both deviceId and deviceIdLegacy are sent, and a null restaurantId is passed through rather
     * than defaulted.
     */
    override fun getReserveCoupon(
        authorizationToken: String,
        userId: Long,
        countryId: Long,
        code: String,
        deviceId: String,
        deviceIdLegacy: String,
        restaurantId: Long?,
        point: String
    ): Single<Coupon> = reserveCouponsApi.getReserveCouponByRestaurant(authorizationToken, userId, countryId, code, deviceId, deviceIdLegacy, restaurantId, point)

    override fun getUserCoupons(
        authorizationToken: String,
        userId: Long,
        countryId: Long,
        restaurantId: Long?
    ): Single<UserCoupons> = getCouponsApi.getUserCouponsByRestaurant(authorizationToken, userId, countryId, restaurantId)
}
