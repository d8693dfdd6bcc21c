/*
 * Holds three strings for display: content, an image string and a title.
 */
package com.renretix.challenges.delivery.model

data class EntryUI(
    val content: String,
    val image: String,
    val title: String,
)
