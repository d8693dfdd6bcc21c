/*
 * A Retrofit PUT of users that sends the User object as the request body, converted by the
 * client's converter, and the country string as a query parameter.
 */
package com.renretix.services.usermanager.update

import com.renretix.models.models.profile.User
import com.renretix.models.results.RegisterUpdateUserResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Query

@ServiceInfo(name = "UpdateUserClient")
interface UpdateUserInterface {

    @PUT("users")
    fun updateUser(@Body user: User, @Query("country") countryId: String): Observable<RegisterUpdateUserResult>
}
