/*
 * Declares two Retrofit GETs tagged with the WS2 url type, each answered once through an RxJava
 * Single. One fetches a shop's product by path ids. The other fetches a product's option groups,
 * with the shop passed as a query parameter.
 */
package com.renretix.detail.businesslogic.service

import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.results.GetProductOptionsByProductIDResult
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A shop's product and the option groups of a product.
 */
internal interface ProductServiceInterface {

    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS2)
    @GET("restaurants/{restaurantId}/products/{productId}")
    fun getProduct(
        @Path("restaurantId") shopId: Long,
        @Path("productId") productId: Long
    ): Single<MenuProduct>

    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS2)
    @GET("products/{productId}/optionGroups")
    fun getOptions(
        @Path("productId") productId: Long,
        @Query("restaurantId") shopId: Long,
        @Query("max") max: String
    ): Single<GetProductOptionsByProductIDResult>
}
