/*
 * Declares the Retrofit suspend endpoints for donations. All of them use the donations-campaigns
 * path and carry the same ServiceInfo, CacheInfo and ParseVersion annotations. Two GETs read
 * campaign data and one POST submits a donation.
 */
package com.renretix.donation.services.apiclient

import com.renretix.donation.services.dtos.Donation
import com.renretix.donation.services.dtos.DonationCampaignResponse
import com.renretix.donation.services.dtos.DonationCampaignSummaryResponse
import com.renretix.donation.services.dtos.DonationResponse
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface DonationsApi {

    /**
     * Uses the same GET path as getDonation and differs from it only by the added provider query
     * parameter.
     */
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @CacheInfo
    @ParseVersion
    @GET("donations-campaigns")
    suspend fun getCampaigns(
        @Query("provider") provider: String,
        @Query("country") countryId: String
    ): List<DonationCampaignResponse>

    /**
     * Sends only the country query, and its reply is decoded as summary responses rather than full
     * campaigns.
     */
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @CacheInfo
    @ParseVersion
    @GET("donations-campaigns")
    suspend fun getDonation(
        @Query("country") countryId: String
    ): List<DonationCampaignSummaryResponse>

    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @CacheInfo
    @ParseVersion
    @POST("donations-campaigns")
    suspend fun sendDonation(
        @Body donation: Donation
    ): DonationResponse
}
