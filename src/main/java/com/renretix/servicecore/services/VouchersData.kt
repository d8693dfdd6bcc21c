/*
 * Retrofit contract on WS3 that lists the vouchers of the user's session.
 */
package com.renretix.servicecore.services

import com.renretix.models.results.VoucherSessionResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface VouchersData {

    /**
     * All three values are query parameters, e.g.
     * vouchers/session?userId=7&countryId=1&compact=true.
     */
    @GET("vouchers/session")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getUserSessionVouchers(
        @Query("userId") userId: Long,
        @Query("countryId") countryId: Long,
        @Query("compact") compact: Boolean
    ): Single<VoucherSessionResult>
}
