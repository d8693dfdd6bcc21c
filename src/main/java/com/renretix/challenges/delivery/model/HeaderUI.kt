/*
 * Holds the title and subtitle the mapper copies from a challenge's header.
 */
package com.renretix.challenges.delivery.model

data class HeaderUI(
    val title: String,
    val subtitle: String,
)
