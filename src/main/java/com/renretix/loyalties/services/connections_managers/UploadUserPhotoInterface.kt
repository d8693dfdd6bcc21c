/*
 * Declares the Retrofit call that posts a form-encoded photo to users/avatar, with image and
 * extension fields, and emits UploadUserPhotoResult through an RxJava Observable.
 */
package com.renretix.loyalties.services.connections_managers

import com.renretix.models.results.UploadUserPhotoResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@ServiceInfo(name = "UserPhotoClient")
interface UploadUserPhotoInterface {

    @FormUrlEncoded
    @POST("users/avatar")
    fun uploadUserPhoto(@Field("image") image: String, @Field("extension") fileExtension: String): Observable<UploadUserPhotoResult>
}
