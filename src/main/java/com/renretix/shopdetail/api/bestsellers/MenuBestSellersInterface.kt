/*
 * Declares the best-sellers endpoint: restaurantId 12 and max 5 give a GET of
 * restaurants/12/bestSellers?max=5, relative to the client's base URL.
 */
package com.renretix.shopdetail.api.bestsellers

import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceInfo(name = "MenuBestSellersClient")
interface MenuBestSellersInterface {

    @GET("restaurants/{restaurantId}/bestSellers")
    fun getBestSellers(@Path("restaurantId") restaurantId: Long, @Query("max") max: Int): Observable<MenuBestSellersResult>
}
