/*
 * Header texts of a challenge: a title and a subtitle.
 */
package com.renretix.challenges.domain.entities

data class Header(
    val title: String,
    val subtitle: String
)
