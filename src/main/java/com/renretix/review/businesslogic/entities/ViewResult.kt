package com.renretix.review.businesslogic.entities

/** The outcome of loading or sending a survey. */
sealed class ViewResult {
    data class LoadSuccess(val data: Review) : ViewResult()
    data class SaveSuccess(val data: SurveyCompleteEntity) : ViewResult()
    data class ErrorState(val message: String) : ViewResult()
}
