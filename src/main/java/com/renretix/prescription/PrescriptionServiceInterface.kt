/*
 * Retrofit API that uploads a prescription image as a multipart POST, where clientGuid fills the
 * {guid} path segment. The RxJava Observable emits the resulting PrescriptionResult.
 */
package com.renretix.prescription

import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

@ServiceInfo(name = "PrescriptionClient")
interface PrescriptionServiceInterface {

    @Multipart
    @POST("carts/{guid}/prescription")
    fun postPrescription(@Path("guid") clientGuid: String, @Part imageBody: MultipartBody.Part): Observable<PrescriptionResult>
}
