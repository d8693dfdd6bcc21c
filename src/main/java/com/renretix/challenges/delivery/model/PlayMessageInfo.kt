/*
 * Plain value holder for an image, title, subtitle and status string.
 */
package com.renretix.challenges.delivery.model

data class PlayMessageInfo(
    val image: String,
    val title: String,
    val subtitle: String,
    val status: String
)
