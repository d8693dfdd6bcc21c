/*
 * Maps a UI option back to the domain, carrying its id and enabled flag.
 */
package com.renretix.challenges.delivery.extensions

import com.renretix.challenges.delivery.model.OptionUI
import com.renretix.challenges.domain.entities.Option

fun OptionUI.toDomainOption(): Option = Option(
    id = id,
    enabled = isEnabled
)
