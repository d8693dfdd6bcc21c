package com.renretix.review.businesslogic.handlers

import android.content.Context
import com.renretix.models.utils.DateFormatter
import com.renretix.review.R
import com.renretix.servicecore.internal.localstorage.Preferences

/** The texts of the restaurant review screens, read from the resources. */
class ReviewOrderContextWrapper(private val context: Context, private val preferences: Preferences) {

    fun getContext(): Context = context

    /** The line that dates the reviewed order, from the date in the server's form, as the orders' list reads it. */
    fun getRestaurant(orderDate: String): String =
        context.getString(R.string.review_order_date, DateFormatter.formatDate(orderDate, DateFormatter.SERVER_DATE_FORMAT, DateFormatter.WIDGET_FORMAT))

    fun getReviewTitleFood(): String = context.getString(R.string.review_title_food)

    fun getReviewTitleService(): String = context.getString(R.string.review_title_service)

    fun getReviewTitleSpeed(): String = context.getString(R.string.review_title_speed)

    fun getReviewDescriptionFood(): String = context.getString(R.string.review_description_food)

    fun getReviewDescriptionService(): String = context.getString(R.string.review_description_service)

    fun getReviewDescriptionSpeed(): String = context.getString(R.string.review_description_speed)

    fun getReviewFoodOpinion(score: Int): String = getOpinion(score)

    fun getReviewServiceOpinion(score: Int): String = getOpinion(score)

    fun getReviewVelocityOpinion(score: Int): String = getOpinion(score)

    /** Scores 1 to 5 read from "very bad" to "excellent"; anything else has no opinion. */
    private fun getOpinion(score: Int): String =
        context.resources.getStringArray(R.array.review_opinions).getOrElse(score - 1) { "" }
}
