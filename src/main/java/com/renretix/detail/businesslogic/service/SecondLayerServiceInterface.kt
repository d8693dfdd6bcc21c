/*
 * Declares Retrofit endpoints for the second layer of a menu's catalogue: its categories, the
 * sections of one category, and the products of one category. Each endpoint returns an RxJava
 * Single of its own result type. All three carry the same CacheInfo, ParseVersion and
 * ServiceInfo(WS_GW1) annotations. Every call needs a non-null menuId, and the last two also need
 * a non-null categoryId, because Retrofit rejects a null path value.
 */
package com.renretix.detail.businesslogic.service

import com.renretix.detail.entities.network.response.GetSecondLayerCategoriesResult
import com.renretix.detail.entities.network.response.GetSecondLayerProductsResult
import com.renretix.detail.entities.network.response.GetSecondLayerSectionsResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface SecondLayerServiceInterface {

    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("catalogues/{menuId}/categories?")
    fun getMenuSecondLayerCategoriesPaginated(
            @Path("menuId")
            menuId: Long?,

            @Query(value = "partnerId")
            partnerId: Long?,

            @Query(value = "offset")
            offset: Int,

            @Query(value = "max")
            max: Int

    ): Single<GetSecondLayerCategoriesResult>

    /**
     * Despite its name, this method takes no offset or max, so partnerId is the only query
     * parameter.
     */
    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("catalogues/{menuId}/categories/{categoryId}")
    fun getMenuSecondLayerSectionsPaginated(
            @Path("categoryId")
            categoryId: Int?,

            @Path("menuId")
            menuId: Long?,

            @Query(value = "partnerId")
            partnerId: Long?

    ): Single<GetSecondLayerSectionsResult>

    /**
     * Unlike the categories call, offset and max are nullable here. Retrofit leaves a null query
     * value out of the URL, so passing null sends no paging parameters at all.
     */
    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("catalogues/{menuId}/categories/{categoryId}/products")
    fun getMenuSecondLayerProductsPaginated(
            @Path("categoryId")
            categoryId: Int?,

            @Path("menuId")
            menuId: Long?,

            @Query(value = "partnerId")
            partnerId: Long?,

            @Query(value = "offset")
            offset: Int?,

            @Query(value = "max")
            max: Int?
    ):

            Single<GetSecondLayerProductsResult>
}
