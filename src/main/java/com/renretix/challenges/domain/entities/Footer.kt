/*
 * Footer texts of a challenge: a title and a subtitle.
 */
package com.renretix.challenges.domain.entities

data class Footer(
    val title: String,
    val subtitle: String
)
