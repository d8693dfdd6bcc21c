/*
 * A Retrofit interface for fetching one shop product. It returns a Deferred to await, which needs
 * a Retrofit call adapter that produces Deferred.
 */
package com.renretix.ncr_banners.services.apiclient

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * One product of a shop, as a branded banner's product grid opens it.
 */
interface ProductData {

    /**
     * The parameters come productId first and shopId second, the reverse of the path order. Both
     * are Long, so swapped arguments compile and fetch the wrong product.
     */
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("restaurants/{restaurantId}/products/{productId}")
    @ParseVersion
    fun getProductById(@Path("productId") productId: Long, @Path("restaurantId") shopId: Long): Deferred<MenuProduct>
}
