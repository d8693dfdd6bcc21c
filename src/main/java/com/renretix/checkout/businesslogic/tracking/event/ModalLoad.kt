package com.renretix.checkout.businesslogic.tracking.event

import com.renretix.checkout.businesslogic.tracking.enums.CheckoutEventNames

/** Sent as "modal.loaded" with the modal type only. */
internal class ModalLoad : BaseModalEvent(CheckoutEventNames.MODAL_LOADED.eventName)
