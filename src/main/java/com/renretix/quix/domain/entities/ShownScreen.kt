/*
 * Holds a screen name, with type and detail left mutable after construction.
 */
package com.renretix.quix.domain.entities

import com.renretix.models.extensions.empty

data class ShownScreen(
    val screenName: String = String.empty(),
    var type: String = String.empty(),
    var detail: String = String.empty()
)
