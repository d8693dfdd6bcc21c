/*
 * One condition of a challenge's information: its text and a type string.
 */
package com.renretix.challenges.domain.entities

data class Condition(
    val text: String,
    val type: String
)
