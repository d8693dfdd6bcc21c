/*
 * Fetches one coupon by its code from the vouchers service, sending the device's current position
 * alongside it as one latitude and longitude string.
 */
package com.renretix.vouchers.domain.actions

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.VouchersService
import io.reactivex.Single

class GetCouponDetails(
    private val vouchersService: VouchersService,
    private val locationDataRepository: LocationDataRepository
) {
    operator fun invoke(code: String): Single<Coupon> {
        // The position is read at call time and joined with a literal comma.
        return vouchersService.getCouponDetail(
            code,
            "${locationDataRepository.latitude},${locationDataRepository.longitude}"
        )
    }
}
