package com.renretix.orderstatus.services.dtos

import com.renretix.models.extensions.empty

/**
 * An incident reported on a step, e.g. the reason of a cancellation.
 */
data class Incident(
    val description: String = String.empty()
)
