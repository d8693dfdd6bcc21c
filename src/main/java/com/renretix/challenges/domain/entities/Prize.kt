/*
 * The prize of a play result, known only by its type string.
 */
package com.renretix.challenges.domain.entities

data class Prize(
    val type: String
)
