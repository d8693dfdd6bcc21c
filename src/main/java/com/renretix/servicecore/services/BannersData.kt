/*
 * Retrofit GET endpoints on the WS_GW1 gateway for launcher banners and the news feed; each call
 * is scoped by a filter id sent as a query parameter and returns a one-shot Single.
 */
package com.renretix.servicecore.services

import com.renretix.models.models.banner.LauncherBannerResponse
import com.renretix.models.models.newsfeed.NewsFeedResponse
import com.renretix.models.models.newsfeed.NewsFeedStateResponse
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface BannersData {

    /**
     * Both ids become query parameters, so getBanners(12, 3) requests
     * banners?filterId=12&slotId=3.
     */
    @GET("banners")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getBanners(@Query("filterId") filterId: Long, @Query("slotId") slotId: Int): Single<LauncherBannerResponse>

    @GET("newsfeed/banners")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getNewsFeedBanners(@Query("filterId") filterId: Long): Single<NewsFeedResponse>

    /**
     * The state is fetched separately from the banners, keyed by the same filterId.
     */
    @GET("newsfeed/state")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getNewsFeedState(@Query("filterId") filterId: Long): Single<NewsFeedStateResponse>
}
