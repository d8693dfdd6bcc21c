/*
 * Modal close event that also records the closing action and the click location. Each call returns
 * IModalClose for chaining.
 */
package com.renretix.checkout.businesslogic.tracking.event

import com.renretix.checkout.businesslogic.tracking.enums.Action
import com.renretix.checkout.businesslogic.tracking.enums.ClickLocation

internal interface IModalClose : IModalEvent {
    fun addAction(action: Action): IModalClose
    fun addClickLocation(location: ClickLocation): IModalClose
}
