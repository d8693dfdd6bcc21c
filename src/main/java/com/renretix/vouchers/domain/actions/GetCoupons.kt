/*
 * Loads the signed-in user's coupons by gathering the API token, user id and session country from
 * shared properties and passing them, with an optional restaurant filter, to the vouchers service.
 */
package com.renretix.vouchers.domain.actions

import com.renretix.commons.properties.SessionProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.vouchers.domain.model.UserCoupons
import com.renretix.vouchers.domain.model.VouchersService
import io.reactivex.Single

class GetCoupons(
        private val vouchersService: VouchersService,
        private val sessionProperties: SessionProperties,
        private val userProperties: UserProperties,
        private val serviceProperties: ServiceProperties
) {
    operator fun invoke(restaurantId: Long?): Single<UserCoupons> {
        val apiToken = serviceProperties.getApiToken()
        // The `!!` throws a NullPointerException before any request is made when no user id is
        // stored, so callers need a logged-in user.
        val userId: Long = userProperties.userId()!!
        return vouchersService.getUserCoupons(apiToken, userId, sessionProperties.getCountryId(), restaurantId)
    }
}
