/*
 * Retrofit endpoint for newsfeed categories. countryId is written into the URL path, so country 7
 * requests countries/7/newsfeed/categories.
 */
package com.renretix.services.newsfeed

import com.renretix.models.results.NewsfeedCategoryResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

@ServiceInfo(name = "NewsfeedClient")
interface NewsfeedInterface {

    @GET("countries/{countryId}/newsfeed/categories")
    fun getNewsfeedCategory(@Path("countryId") countryId: Long): Observable<NewsfeedCategoryResult>
}
