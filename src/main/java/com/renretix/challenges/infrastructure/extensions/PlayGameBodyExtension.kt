/*
 * Builds the play request body from a chosen option, sending only its id.
 */
package com.renretix.challenges.infrastructure.extensions

import com.renretix.challenges.domain.entities.Option
import com.renretix.challenges.infrastructure.models.PlayGameBody

fun Option.toPlayGameBody() = PlayGameBody(optionId = id)
