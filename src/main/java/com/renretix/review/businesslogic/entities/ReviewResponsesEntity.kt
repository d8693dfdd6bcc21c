/*
 * Records one answer: a prompt id, the chosen values and a creation-time string.
 */
package com.renretix.review.businesslogic.entities

import com.renretix.models.extensions.empty

data class ReviewResponsesEntity(
    var promptId: String = String.empty(),
    var chosen: List<String> = emptyList(),
    var createdAt: String = String.empty()
)
