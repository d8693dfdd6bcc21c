/*
 * Bundles one review's overall and per-category scores with their texts, comment, date and
 * restaurant name and logo, all defaulting to zero or empty.
 */
package com.renretix.review.view.uimodels

import com.renretix.models.extensions.empty

/**
 * With no arguments, the overall score text is two dashes padded by non-breaking spaces, giving a
 * placeholder rather than the numeric 0.0.
 */
data class ReviewOrderOpinion(
    val generalScore: Double = 0.0,
    val generalScoreText: String = "\u00a0--\u00a0",
    val scoreVelocityText: String = String.empty(),
    val scoreFoodText: String = String.empty(),
    val scoreServiceText: String = String.empty(),
    val scoreVelocity: Int = 0,
    val scoreFood: Int = 0,
    val scoreService: Int = 0,
    val reviewComment: String = String.empty(),
    val reviewDate: String = String.empty(),
    val restaurantName: String = String.empty(),
    val restaurantLogo: String = String.empty()
)
