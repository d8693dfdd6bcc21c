/*
 * Action record whose fields all default to false or empty when absent.
 */
package com.renretix.orderstatus.services.dtos

import com.renretix.models.extensions.empty

data class Action(
    val activated: Boolean = false,

    val code: String = String.empty(),

    val description: String = String.empty(),

    val params: List<ActionParam> = ArrayList()
)
