/*
 * Holds the title and subtitle the mapper copies from a challenge's footer.
 */
package com.renretix.challenges.delivery.model

data class FooterUI(
    val title: String,
    val subtitle: String,
)
