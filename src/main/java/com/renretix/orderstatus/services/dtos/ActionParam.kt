/*
 * Parameter pair for an Action; both strings default to empty.
 */
package com.renretix.orderstatus.services.dtos

import com.renretix.models.extensions.empty

data class ActionParam(
    val sendBirdId: String = String.empty(),

    val from: String = String.empty()
)
