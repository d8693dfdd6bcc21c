/*
 * Pairs a user's name with an avatar string as immutable values.
 */
package com.renretix.review.view.uimodels

data class UserData(
    val name: String,
    val avatar: String
)
