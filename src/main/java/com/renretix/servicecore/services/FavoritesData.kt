/*
 * Retrofit endpoints on WS3 that add or remove a restaurant from the user's favorites, using POST
 * and DELETE on the same path.
 */
package com.renretix.servicecore.services

import com.renretix.models.results.UpdateFavoriteResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface FavoritesData {

    /**
     * restaurantId fills the path, so 42 gives users/favorites/42; Retrofit rejects a null path
     * value with an exception and sends no request.
     */
    @POST("users/favorites/{restaurantId}")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun addUserFavorite(@Path("restaurantId") restaurantId: Long?): Single<UpdateFavoriteResult>

    @DELETE("users/favorites/{restaurantId}")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun deleteUserFavorite(@Path("restaurantId") restaurantId: Long?): Single<UpdateFavoriteResult>
}
