/*
 * Declares the suspend endpoints for a wallet's balance, movements and expirations, each keyed by
 * country id in the path. The two list endpoints add page and size query parameters. Every
 * endpoint carries the same ServiceInfo, ParseVersion and CacheInfo annotations, with WS_GW1 as
 * the service type.
 */
package com.renretix.wallet.infrastructure.services

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.wallet.domain.entities.Expiration
import com.renretix.wallet.domain.entities.Movement
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface WalletApi {
    /**
     * countryId fills the path, so "AR" requests wallet/AR.
     */
    @GET("wallet/{country_id}")
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    @CacheInfo()
    suspend fun getBalance(@Path("country_id") countryId: String): BalanceResponse

    /**
     * For example, page 0 and size 20 yield wallet/AR/movements?page=0&size=20.
     */
    @GET("wallet/{country_id}/movements")
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    @CacheInfo()
    suspend fun getMovements(
        @Path("country_id") countryId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): List<Movement>

    @GET("wallet/{country_id}/expirations")
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    @CacheInfo()
    suspend fun getExpirations(
        @Path("country_id") countryId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): List<Expiration>

    /**
     * WalletRepository uses currency and available from this body and ignores reserved.
     */
    data class BalanceResponse(
        val currency: String,
        val available: Double,
        val reserved: Double,
    )
}
