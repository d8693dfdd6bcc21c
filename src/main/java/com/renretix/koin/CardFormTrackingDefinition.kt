/*
 * Builds CardFormTracking from two Koin lookups, each get() typed by its constructor parameter.
 */
package com.renretix.koin

import com.renretix.checkout.cardform.tracking.CardFormTracking
import org.koin.core.definition.Definition

internal val CardFormTrackingDefinition: Definition<CardFormTracking> = {
    CardFormTracking(
        get(),
        get()
    )
}
