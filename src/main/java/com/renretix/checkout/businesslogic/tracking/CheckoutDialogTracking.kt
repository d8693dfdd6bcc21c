/*
 * Sends analytics events for checkout modals: a loaded event when a modal shows and a closed event
 * when it is dismissed, carrying modal type, action and click location. The public constants are
 * values callers pass for those properties. The repeat-order functions catch any exception raised
 * while building or sending and pass it to TrackingManager.logException with the event name.
 */
package com.renretix.checkout.businesslogic.tracking

import com.renretix.tracking.TrackingManager

object CheckoutDialogTracking {
    const val ACCEPT_DIALOG = "continue"
    const val CANCEL_DIALOG = "cancel"
    const val DUPLICATE_ORDER_DIALOG = "duplicated_order"
    const val TOUCH_BUTTON_DIALOG = "button"
    private const val ACTION = "action"
    private const val CLICK_LOCATION = "clickLocation"
    private const val MODAL_CLOSED = "modal_closed"
    private const val MODAL_LOADED = "modal_loaded"
    private const val TYPE = "type"

    private fun pushData(data: Map<String, String?>, event: String) {
        TrackingManager.createEvent(event)
                .addProperties(data)
                .send()
    }

    /**
     * Unlike repeatOrderCloseAcceptModal, this sends the type under the modalType key instead of
     * type and lets exceptions propagate to the caller.
     */
    @JvmStatic
    fun modalClosedEvent(modalType: String?, action: String?, clickLocation: String?) {
        TrackingManager.createEvent(MODAL_CLOSED)
            .addProperty(CheckOutTracking.MODAL_TYPE, modalType)
            .addProperty(ACTION, action)
            .addProperty(CLICK_LOCATION, clickLocation)
            .send()
    }

    fun repeatOrderCloseAcceptModal(modalType: String?, action: String?, clickLocation: String?) {
        try {
            pushData(mapOf(TYPE to modalType, ACTION to action, CLICK_LOCATION to clickLocation), MODAL_CLOSED)
        } catch (e: Exception) {
            logException(e, MODAL_CLOSED)
        }
    }

    fun repeatOrderShowModal(modalType: String?) {
        try {
            pushData(mapOf(TYPE to modalType), MODAL_LOADED)
        } catch (e: Exception) {
            logException(e, MODAL_LOADED)
        }
    }

    private fun logException(ex: Exception, eventName: String) {
        TrackingManager.logException(ex, eventName)
    }
}
