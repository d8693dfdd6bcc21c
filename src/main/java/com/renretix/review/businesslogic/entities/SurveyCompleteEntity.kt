package com.renretix.review.businesslogic.entities

/** The answer of the survey service to a completed survey. */
data class SurveyCompleteEntity(val data: String)
