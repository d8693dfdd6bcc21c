/*
 * One action in an order response; every field has an empty or false default.
 */
package com.renretix.chat.services.dtos

import com.renretix.models.extensions.empty

data class Action(
    val activated: Boolean = false,
    val code: String = String.empty(),
    val description: String = String.empty(),
    val params: List<ActionParam> = ArrayList()
)
