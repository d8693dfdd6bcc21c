/*
 * Forwards survey calls to SurveyApi without changing them. It loads the survey for an order, and
 * it submits a ReviewResultBody for a survey id through either putSurvey or saveSurvey.
 */
package com.renretix.review.services.datasources

import com.renretix.review.businesslogic.entities.Review
import com.renretix.review.services.apiclient.SurveyApi
import com.renretix.review.services.dtos.ReviewResultBody
import com.renretix.review.services.dtos.SurveyCompleteResponse

class SurveyDataSource(
    private val apiClient: SurveyApi
) {
    /**
     * The result may be null, passed through from the API, so callers must handle a missing
     * survey.
     */
    suspend fun getSurvey(orderId: Long, subject: String, lang: String, country: String): Review? {
        return apiClient.getSurvey(orderId, subject, lang, country)
    }

    suspend fun putSurvey(
        surveyId: String,
        subject: String,
        country: String,
        body: ReviewResultBody
    ): SurveyCompleteResponse {
        return apiClient.putSurvey(surveyId, subject, country, body)
    }

    /**
     * Unlike putSurvey, this returns the API's raw String rather than a SurveyCompleteResponse.
     */
    suspend fun saveSurvey(
        surveyId: String,
        subject: String,
        country: String,
        body: ReviewResultBody
    ): String {
        return apiClient.saveSurvey(surveyId, subject, country, body)
    }
}
