/*
 * Retrofit endpoint declarations for fetching a partner's branded banners, either the whole list
 * or a single banner by id. Each call returns a coroutine Deferred.
 */
package com.renretix.ncr_banners.services.apiclient

import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner
import com.renretix.ncr_banners.services.dtos.BrandedBannerResponse
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

interface BrandedBannerApi {
    /**
     * The shopId argument fills the {partnerId} path segment. The list endpoint yields the
     * BrandedBannerResponse wrapper, not bare entities.
     */
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("branded-banners/{partnerId}/banners")
    @ParseVersion
    @CacheInfo
    fun getBrandedBanners(@Path("partnerId") shopId: Long): Deferred<BrandedBannerResponse>

    /**
     * This endpoint deserializes the body directly into a BrandedBanner, with no wrapper response.
     */
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("branded-banners/{partnerId}/banners/{bannerId}")
    @ParseVersion
    @CacheInfo
    fun getBrandedBannerById(@Path("partnerId") shopId: Long, @Path("bannerId") bannerId: String): Deferred<BrandedBanner>
}
