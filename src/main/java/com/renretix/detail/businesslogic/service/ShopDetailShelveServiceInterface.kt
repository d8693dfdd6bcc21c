/*
 * Declares Retrofit endpoints that load products, either by browsing one menu section or by
 * searching a menu's catalogue. Each method emits a GetProductsFromSectionResult through an RxJava
 * Single. Every method carries the same CacheInfo, ParseVersion and ServiceInfo(WS2) annotations.
 * Retrofit leaves a null partnerId, search string or sort value out of the query, while the
 * non-null offset, max and tolerant values are always sent.
 */
package com.renretix.detail.businesslogic.service

import com.renretix.detail.entities.network.response.GetProductsFromSectionResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ShopDetailShelveServiceInterface {

    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS2)
    @GET("catalogues/{menuId}/search?")
    fun getProductsFromMenuBySearch(
        @Path("menuId")
        menuId: Long?,

        @Query(value = "partnerId")
        partnerId: Long?,

        @Query(value = "query")
        searchString: String?,

        @Query(value = "offset")
        offset: Int,

        @Query(value = "max")
        max: Int,

        @Query(value = "tolerant")
        tolerant: Boolean,

            @Query(value = "sort")
            sortingData: String?

    ): Single<GetProductsFromSectionResult>

    /**
     * Browses one section by its id through the menusections path, with no search text.
     */
    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS2)
    @GET("menusections/{sectionId}/products?")
    fun getProductsFromSection(
        @Path("sectionId")
        sectionId: Long?,

        @Query(value = "partnerId")
        partnerId: Long?,

        @Query(value = "offset")
        offset: Int,

        @Query(value = "max")
        max: Int,

        @Query(value = "sort")
        sort: String?
    ):
            Single<GetProductsFromSectionResult>

    /**
     * Uses the same search path as getProductsFromMenuBySearch, but always adds a required
     * sectionId query parameter.
     */
    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS2)
    @GET("catalogues/{menuId}/search?")
    fun getProductsFromSectionBySearch(
        @Path("menuId")
        menuId: Long?,

        @Query(value = "partnerId")
        partnerId: Long?,

        @Query(value = "sectionId")
        sectionId: Long,

        @Query(value = "query")
        searchString: String?,

        @Query(value = "offset")
        offset: Int,

        @Query(value = "max")
        max: Int,

        @Query(value = "tolerant")
        tolerant: Boolean,

            @Query(value = "sort")
            sortingData: String?

    ): Single<GetProductsFromSectionResult>

}
