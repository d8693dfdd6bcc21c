/*
 * Two image strings, one for before and one for after an action.
 */
package com.renretix.challenges.domain.entities

data class Images(
    val beforeAction: String,
    val afterAction: String
)
