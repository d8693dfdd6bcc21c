/*
 * Declares suspending survey operations. getSurvey fetches a Review for an order, subject,
 * language and country, or null. putSurvey and saveSurvey send a ReviewResultEntity for a survey
 * id, subject and country, returning a SurveyCompleteEntity or a String.
 */
package com.renretix.review.services.repositories

import com.renretix.review.businesslogic.entities.Review
import com.renretix.review.businesslogic.entities.ReviewResultEntity
import com.renretix.review.businesslogic.entities.SurveyCompleteEntity

interface SurveyRepository {
    suspend fun getSurvey(orderId: Long, subject: String, language: String, country: String): Review?
    suspend fun putSurvey(surveyId: String, subject: String, country: String, body: ReviewResultEntity): SurveyCompleteEntity
    suspend fun saveSurvey(surveyId: String, subject: String, country: String, body: ReviewResultEntity): String
}
