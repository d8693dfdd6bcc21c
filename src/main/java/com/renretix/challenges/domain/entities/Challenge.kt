/*
 * One challenge: header, footer, content, attempt count and a type string.
 */
package com.renretix.challenges.domain.entities

data class Challenge(
    val id: String,
    val header: Header,
    val footer: Footer,
    val content: Content,
    val attempts: Int,
    val type: String
)
