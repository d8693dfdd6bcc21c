/*
 * Immutable triple of screen name, type and detail, compared by value as a data class.
 */
package com.renretix.quix.domain.entities

import com.renretix.models.extensions.empty

data class WhitelistedView(
    val screenName: String = String.empty(),
    val screenType: String = String.empty(),
    val detail: String = String.empty()
)
