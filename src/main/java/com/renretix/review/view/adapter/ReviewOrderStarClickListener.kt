/*
 * Callbacks from a review card: a star score for one review type, or a tap on the card.
 */
package com.renretix.review.view.adapter

import com.renretix.review.businesslogic.entities.ReviewOrderType

interface ReviewOrderStarClickListener {
    fun onClickReviewOrderStar(type: ReviewOrderType, score: Int)
    fun onClickCard()
}
