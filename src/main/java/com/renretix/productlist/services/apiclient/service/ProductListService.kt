/*
 * Retrofit endpoints on the WS2 base URL type, each carrying the ParseVersion and CacheInfo
 * annotations of the service core.
 */
package com.renretix.productlist.services.apiclient.service

import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.productlist.services.dtos.remote.Response
import com.renretix.productlist.services.dtos.remote.product.Product
import com.renretix.productlist.services.dtos.remote.productlist.ProductListResponse
import com.renretix.productlist.services.dtos.remote.shop.Shop
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Product list endpoints: a page of products by tags or channel around a point, and the products
 * and shops of a list by their ids (comma separated).
 */
interface ProductListService {

    /**
     * Returns the bare ProductListResponse and takes the point as a query string.
     * ProductListApiClient, by contrast, takes a Point and returns a Response wrapper. Retrofit
     * leaves a null tags or channel out of the URL.
     */
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS2)
    @GET("productlist")
    suspend fun fetchProductList(
        @Query("tags") tags: String?,
        @Query("channel") channel: String?,
        @Query("point") point: String,
        @Query("country") countryId: Long,
        @Query("offset") offset: Int,
        @Query("max") max: Int
    ): ProductListResponse

    /**
     * All ids go in one query value, and the result uses the remote Response type of this package,
     * not the models one.
     */
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS2)
    @GET("products")
    suspend fun getProduct(@Query("ids") ids: String): Response<Product>

    /**
     * The shops come from the restaurants path.
     */
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS2)
    @GET("restaurants")
    suspend fun getShops(@Query("ids") ids: String): Response<Shop>
}
