/*
 * Retrofit contract on WS_GW1 that gets the user's referral code for a country, a city and a
 * device.
 */
package com.renretix.servicecore.services

import com.renretix.models.results.ReferralProgramObject
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ReferralsData {

    /**
     * The parameter named countryCode is sent under the query key countryId, and both device ids
     * are required strings sent side by side.
     */
    @GET("referrals/code")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getReferralCode(
        @Query("countryId") countryCode: Long,
        @Query("cityId") cityId: Long,
        @Query("deviceId") deviceId: String,
        @Query("deviceIdLegacy") deviceIdLegacy: String
    ): Single<ReferralProgramObject>
}
