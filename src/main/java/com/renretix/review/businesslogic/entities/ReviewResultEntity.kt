/*
 * Wraps a mutable response list so callers can add answers in place.
 */
package com.renretix.review.businesslogic.entities

data class ReviewResultEntity(var data: MutableList<ReviewResponsesEntity> = ArrayList())
