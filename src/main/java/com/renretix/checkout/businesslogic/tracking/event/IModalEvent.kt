/*
 * Modal tracking event over a tracker Event. addModalType records the modal type and chains.
 */
package com.renretix.checkout.businesslogic.tracking.event

import com.renretix.checkout.businesslogic.tracking.enums.ModalType
import com.renretix.checkout.businesslogic.tracking.event.base.IBaseEvent
import com.renretix.tracking.core.Event

internal interface IModalEvent : IBaseEvent<Event> {
    fun addModalType(type: ModalType): IModalEvent
}
