/*
 * Adds the modal-type property shared by modal events to the checkout event base. addModalType
 * writes the type's title and returns this, so calls can be chained before send.
 */
package com.renretix.checkout.businesslogic.tracking.event

import com.renretix.checkout.businesslogic.tracking.enums.CheckoutTrackingEnum
import com.renretix.checkout.businesslogic.tracking.enums.ModalType
import com.renretix.checkout.businesslogic.tracking.event.base.BaseCheckoutEvent

internal abstract class BaseModalEvent(name: String) : BaseCheckoutEvent(name), IModalEvent {
    override fun addModalType(type: ModalType): IModalEvent {
        addProperties(CheckoutTrackingEnum.MODAL_TYPE.value, type.title)
        return this
    }

}
