/*
 * Builds the food, speed and service review entries, lets the UI change their scores in place, and
 * turns the result into an OrderReviewBody for sending. generateDefaultListReviewOrder starts
 * every entry at DEFAULT_SCORE, setReviewOrderScore mutates one entry at a time, and
 * isTheCompleteReview gates submission until every entry is scored above zero. getOrderReviewDT
 * then reads each type's score and averages the whole list.
 */
package com.renretix.review.businesslogic.managers

import com.renretix.review.businesslogic.entities.ReviewOrderType
import com.renretix.review.businesslogic.handlers.ReviewOrderContextWrapper
import com.renretix.review.services.dtos.OrderReviewBody
import com.renretix.review.view.uimodels.ReviewOrder

/**
 * Titles and descriptions are read from contextWrapper each time an entry is created, not cached
 * here.
 */
class ReviewOrderConverter(
    private val contextWrapper: ReviewOrderContextWrapper
) {

    private fun createReviewOrderFood(score: Int = DEFAULT_SCORE): ReviewOrder =
        ReviewOrder(
            title = contextWrapper.getReviewTitleFood(),
            description = contextWrapper.getReviewDescriptionFood(),
            score = score,
            type = ReviewOrderType.FOOD
        )

    private fun createReviewOrderService(score: Int = DEFAULT_SCORE): ReviewOrder =
        ReviewOrder(
            title = contextWrapper.getReviewTitleService(),
            description = contextWrapper.getReviewDescriptionService(),
            score = score,
            type = ReviewOrderType.SERVICE
        )


    private fun createReviewOrderSpeed(score: Int = DEFAULT_SCORE): ReviewOrder =
        ReviewOrder(
            title = contextWrapper.getReviewTitleSpeed(),
            description = contextWrapper.getReviewDescriptionSpeed(),
            score = score,
            type = ReviewOrderType.SPEED
        )

    /**
     * The sum is converted to Double before dividing, so scores 4, 5, 5 give 14 / 3, about 4.67.
     * An empty list gives NaN from dividing by zero.
     */
    private fun getGeneralScore(reviewOrderViewModelList: List<ReviewOrder>): Double {
        return reviewOrderViewModelList.sumBy { it.score }.toDouble().div(reviewOrderViewModelList.size)
    }

    private fun getReviewOrderViewModelByType(
        type: ReviewOrderType,
        reviewOrderViewModelList: List<ReviewOrder>
    ): ReviewOrder? {
        // If a type appears more than once, the last entry wins; if it is absent the result is
        // null.
        return reviewOrderViewModelList.lastOrNull { it.type == type }
    }


    /**
     * Entries come out in the order food, speed, service, all at score 0, so isTheCompleteReview
     * is false until each one is set.
     */
    fun generateDefaultListReviewOrder(): List<ReviewOrder> =
        listOf(
            createReviewOrderFood(),
            createReviewOrderSpeed(),
            createReviewOrderService()
        )

    /**
     * A missing type falls back to 0 but is not counted in the average: food 5 and speed 3 with no
     * service entry send service 0 and generalScore (5 + 3) / 2 = 4.0.
     */
    fun getOrderReviewDT(
        reviewOrderViewModelList: List<ReviewOrder>,
        comment: String,
        reviewReminderChannel: String
    ): OrderReviewBody =
        OrderReviewBody(
            food = getReviewOrderViewModelByType(ReviewOrderType.FOOD, reviewOrderViewModelList)?.score ?: DEFAULT_SCORE,
            speed = getReviewOrderViewModelByType(ReviewOrderType.SPEED, reviewOrderViewModelList)?.score ?: DEFAULT_SCORE,
            service = getReviewOrderViewModelByType(ReviewOrderType.SERVICE, reviewOrderViewModelList)?.score ?: DEFAULT_SCORE,
            generalScore = getGeneralScore(reviewOrderViewModelList),
            description = comment,
            source = reviewReminderChannel
        )

    // A review is complete when it has entries and every one of them has been scored
    fun isTheCompleteReview(list: List<ReviewOrder>?) =
        list?.let { it.isNotEmpty() && it.all { review -> review.score > DEFAULT_SCORE } } ?: false

    /**
     * Only the first entry of the given type is changed, in place, and the same list instance is
     * returned; a null list returns null and an unmatched type leaves the list untouched.
     */
    fun setReviewOrderScore(list: List<ReviewOrder>?, score: Int, type: ReviewOrderType): List<ReviewOrder>? {
        list?.firstOrNull { it.type == type }?.apply {
            this.score = score
        }
        return list
    }

    companion object {
        /**
         * 0 marks an entry as not yet scored and is also the fallback score written to the request
         * body.
         */
        private const val DEFAULT_SCORE: Int = 0
    }
}
