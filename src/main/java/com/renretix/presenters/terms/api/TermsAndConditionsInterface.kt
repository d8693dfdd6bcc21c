/*
 * Retrofit service for terms and conditions: a GET fetches them for one country and a POST sends a
 * registration body, each emitting the parsed model through an RxJava Observable.
 */
package com.renretix.presenters.terms.api

import com.renretix.models.models.payment.TermsAndConditionsModel
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@ServiceInfo(name = "TermsAndConditionsClient")
interface TermsAndConditionsInterface {

    /**
     * For countryId 34 the request path becomes countries/34/termsAndConditions.
     */
    @GET("countries/{countryId}/termsAndConditions")
    fun getTermsAndConditions(@Path("countryId") countryId: Long): Observable<TermsAndConditionsModel>

    @POST("termsAndConditions")
    fun postTermsAndConditions(@Body termsAndConditionsRegisterModel: TermsAndConditionsRegisterModel): Observable<TermsAndConditionsModel>
}
