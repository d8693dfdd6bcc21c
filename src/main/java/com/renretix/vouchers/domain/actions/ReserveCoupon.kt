/*
 * Reserves a coupon code for the current user: it collects the API token, user id, session
 * country, both device identifiers and the device's position, then hands them all to the vouchers
 * service in one call whose Single emits the resulting coupon.
 */
package com.renretix.vouchers.domain.actions

import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.SessionProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.models.extensions.comma
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.VouchersService
import io.reactivex.Single

class ReserveCoupon(
    private val vouchersService: VouchersService,
    private val sessionProperties: SessionProperties,
    private val userProperties: UserProperties,
    private val appProperties: AppProperties,
    private val serviceProperties: ServiceProperties,
    private val locationDataRepository: LocationDataRepository
) {
    /**
     * restaurantId defaults to null, so callers without a restaurant context can omit it.
     */
    operator fun invoke(code: String, restaurantId: Long? = null): Single<Coupon> {
        val apiToken = serviceProperties.getApiToken()
        // Throws a NullPointerException at once if no user id is stored.
        val userId: Long = userProperties.userId()!!
        return vouchersService.getReserveCoupon(
            apiToken,
            userId,
            sessionProperties.getCountryId(),
            code,
            appProperties.getDeviceId(),
            appProperties.getDeviceIdLegacy(),
            restaurantId,
            "${locationDataRepository.latitude}${String.comma()}${locationDataRepository.longitude}"
        )
    }
}
