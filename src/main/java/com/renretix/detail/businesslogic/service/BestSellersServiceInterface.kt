/*
 * Declares the Retrofit GET for a shop's best sellers. It is answered once through an RxJava
 * Single and tagged with the WS2 url type.
 */
package com.renretix.detail.businesslogic.service

import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.shopdetail.api.bestsellers.MenuBestSellersResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The most ordered products of a shop, at most max.
 */
internal interface BestSellersServiceInterface {

    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS2)
    @GET("restaurants/{restaurantId}/bestSellers")
    fun getBestSellers(
        @Path("restaurantId") partnerId: Long,
        @Query("max") max: Int
    ): Single<MenuBestSellersResult>
}
