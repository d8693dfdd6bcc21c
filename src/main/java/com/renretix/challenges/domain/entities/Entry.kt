/*
 * An entry point's content: a text, an image and a title, all strings.
 */
package com.renretix.challenges.domain.entities

data class Entry(
    val content: String,
    val image: String,
    val title: String
)
