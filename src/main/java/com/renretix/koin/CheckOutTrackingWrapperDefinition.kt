/*
 * Wraps one Koin-resolved dependency, chosen by the constructor's parameter type, into
 * CheckOutTrackingWrapper.
 */
package com.renretix.koin

import com.renretix.checkout.tracking.CheckOutTrackingWrapper
import org.koin.core.definition.Definition

internal val CheckOutTrackingWrapperDefinition: Definition<CheckOutTrackingWrapper> = {
    CheckOutTrackingWrapper(
        get()
    )
}
