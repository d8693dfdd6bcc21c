/*
 * Converts a config response into the domain Config, mapping each whitelisted view.
 */
package com.renretix.quix.infrastructure.extensions

import com.renretix.quix.domain.entities.Config
import com.renretix.quix.infrastructure.models.ConfigResult

internal fun ConfigResult.toConfig() = Config(
    delayInSeconds,
    viewsWhitelist.map { it.toWhitelistView() },
    blockingEvents,
    sessionDurationInSeconds
)
