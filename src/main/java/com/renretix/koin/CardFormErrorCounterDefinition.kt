/*
 * Creates a CardFormErrorCounter with no dependencies whenever Koin runs this definition.
 */
package com.renretix.koin

import com.renretix.checkout.cardform.tracking.CardFormErrorCounter
import org.koin.core.definition.Definition

internal val CardFormErrorCounterDefinition: Definition<CardFormErrorCounter> = {
    CardFormErrorCounter()
}
