package com.renretix.review.services.apiclient

import com.renretix.review.businesslogic.entities.Review
import com.renretix.review.services.dtos.ReviewResultBody
import com.renretix.review.services.dtos.SurveyCompleteResponse
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit declarations for order surveys on the WS_GW1 host. One fetches an order's survey with
 * subject, language and country queries. The answers are then sent either by PUT, which returns
 * the completion response, or by POST to the answers path, which returns a plain String.
 */
interface SurveyApi {
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    @CacheInfo
    @GET("surveys/orders/{orderId}")
    suspend fun getSurvey(
        @Path("orderId") orderId: Long,
        @Query("subject") subject: String,
        @Query("lang") lang: String,
        @Query("country") country: String
    ): Review?

    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    @CacheInfo
    @PUT("surveys/{surveyId}")
    suspend fun putSurvey(
        @Path("surveyId") surveyId: String,
        @Query("subject") subject: String,
        @Query("country") country: String,
        @Body body: ReviewResultBody
    ): SurveyCompleteResponse

    /**
     * Takes the same survey id, queries and body type as putSurvey; it differs in verb, path
     * suffix and result type.
     */
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    @CacheInfo
    @POST("surveys/{surveyId}/answers")
    suspend fun saveSurvey(
        @Path("surveyId") surveyId: String,
        @Query("subject") subject: String,
        @Query("country") country: String,
        @Body body: ReviewResultBody
    ): String
}
