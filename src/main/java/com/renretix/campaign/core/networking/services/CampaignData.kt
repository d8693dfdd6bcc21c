/*
 * Retrofit interface with one call, which fetches a campaign's details by id as an RxJava Single
 * that emits one result or an error.
 */
package com.renretix.campaign.core.networking.services

import com.renretix.campaign.models.results.CampaignDetailResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit endpoint for the details of one campaign.
 */
interface CampaignData {

    /**
     * The id fills the {campaignId} segment; for example, 42 requests campaigns/42.
     */
    @ParseVersion
    @CacheInfo
    @ServiceInfo
    @GET("campaigns/{campaignId}")
    fun getCampaignDetail(@Path("campaignId") campaignId: Long): Single<CampaignDetailResult>
}
