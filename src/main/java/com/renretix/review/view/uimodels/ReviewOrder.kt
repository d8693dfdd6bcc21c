/*
 * Carries one titled review item with its score and type.
 */
package com.renretix.review.view.uimodels

import com.renretix.review.businesslogic.entities.ReviewOrderType

/**
 * Only score is var, so it can change after construction; equality and hashCode follow it.
 */
data class ReviewOrder(
    val title: String,
    val description: String,
    var score: Int,
    val type: ReviewOrderType
)
