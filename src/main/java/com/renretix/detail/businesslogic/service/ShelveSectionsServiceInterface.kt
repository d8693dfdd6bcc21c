/*
 * Declares the Retrofit GET for a catalogue's sections, returned as a coroutine Deferred and
 * tagged with the WS2 url type. The caller decides through excludeProducts whether products are
 * left out.
 */
package com.renretix.detail.businesslogic.service

import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.models.results.GetMenuSectionsServiceResult
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The sections of a shop's catalogue, without their products.
 */
internal interface ShelveSectionsServiceInterface {

    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS2)
    @GET("catalogues/{menuId}/sections?")
    fun getShelveSectionsAsync(
        @Path("menuId") menuId: Long,
        @Query("partnerId") shopId: Long,
        @Query("excludeProducts") excludeProducts: Boolean
    ): Deferred<GetMenuSectionsServiceResult>
}
