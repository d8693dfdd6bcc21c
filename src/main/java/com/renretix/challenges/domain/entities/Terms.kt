/*
 * A challenge's terms text, which defaults to String.empty() when not given.
 */
package com.renretix.challenges.domain.entities

import com.renretix.models.extensions.empty

data class Terms(
    val text: String = String.empty()
)
