/*
 * Two Retrofit calls share the path users/favorites/{restaurantId}: POST for addUserFavorite and
 * DELETE for deleteUserFavorite, with the id filling the path. Each Observable sends its request
 * when subscribed and emits the UpdateFavoriteResult.
 */
package com.renretix.services.usermanager

import com.renretix.models.results.UpdateFavoriteResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Adds a shop to the user's favourites or removes it.
 */
@ServiceInfo(name = "UpdateFavoriteClient", url = "https://mobile-api.example/mobile/v3/")
interface UpdateFavoriteInterface {

    @POST("users/favorites/{restaurantId}")
    fun addUserFavorite(@Path("restaurantId") restaurantId: Long?): Observable<UpdateFavoriteResult>

    @DELETE("users/favorites/{restaurantId}")
    fun deleteUserFavorite(@Path("restaurantId") restaurantId: Long?): Observable<UpdateFavoriteResult>
}
