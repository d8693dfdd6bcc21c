/*
 * Builds the modal-closed event under the MODAL_CLOSE name. Each add method writes one property
 * from an enum's desc and returns the same object, so callers chain the action and click location
 * and then call send.
 */
package com.renretix.checkout.businesslogic.tracking.event

import com.renretix.checkout.businesslogic.tracking.enums.Action
import com.renretix.checkout.businesslogic.tracking.enums.CheckoutEventNames
import com.renretix.checkout.businesslogic.tracking.enums.CheckoutTrackingEnum
import com.renretix.checkout.businesslogic.tracking.enums.ClickLocation

internal class ModalClosed : BaseModalEvent(CheckoutEventNames.MODAL_CLOSE.eventName), IModalClose {

    override fun addAction(action: Action): IModalClose {
        addProperties(CheckoutTrackingEnum.ACTION.value, action.desc)
        return this
    }

    override fun addClickLocation(location: ClickLocation): IModalClose {
        addProperties(CheckoutTrackingEnum.CLICK_LOCATION.value, location.desc)
        return this
    }

}
