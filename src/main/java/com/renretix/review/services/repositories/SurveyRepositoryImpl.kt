/*
 * Backs SurveyRepository with a SurveyDataSource. It fetches a survey for an order id and sends
 * answers for a survey id through putSurvey or saveSurvey. Both convert the ReviewResultEntity
 * with toReviewResult before the call.
 */
package com.renretix.review.services.repositories

import com.renretix.review.businesslogic.entities.Review
import com.renretix.review.businesslogic.entities.ReviewResultEntity
import com.renretix.review.businesslogic.entities.SurveyCompleteEntity
import com.renretix.review.extensions.toReviewResult
import com.renretix.review.extensions.toSurveyComplete
import com.renretix.review.services.datasources.SurveyDataSource

internal class SurveyRepositoryImpl(
    private val dataSource: SurveyDataSource
) : SurveyRepository {

    /**
     * The nullable Review comes straight from the data source with no mapping, so a null reaches
     * the caller unchanged.
     */
    override suspend fun getSurvey(
        orderId: Long,
        subject: String,
        language: String,
        country: String
    ): Review? =
        dataSource.getSurvey(orderId, subject, language, country)

    override suspend fun putSurvey(
        surveyId: String,
        subject: String,
        country: String,
        body: ReviewResultEntity
    ): SurveyCompleteEntity =
        dataSource.putSurvey(surveyId, subject, country, body.toReviewResult()).toSurveyComplete()

    /**
     * Converts the body the same way as putSurvey, but returns the data source's String reply
     * without building a SurveyCompleteEntity.
     */
    override suspend fun saveSurvey(
        surveyId: String,
        subject: String,
        country: String,
        body: ReviewResultEntity
    ): String =
        dataSource.saveSurvey(surveyId, subject, country, body.toReviewResult())
}
