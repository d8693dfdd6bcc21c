/*
 * Sends modal loaded and modal close events through TrackingManager, adding each property to the
 * event before sending it. modalClose reports the modal type, action and click location. A null
 * action is sent as "not_Set", so the action property is always present. modalLoaded reports only
 * the modal type.
 */
package com.renretix.shopdetail.cells.feedbackbutton

import com.renretix.handlers.gtmtracking.modalclose.ModalCloseClickLocation
import com.renretix.handlers.gtmtracking.modalclose.ModalEvents
import com.renretix.handlers.gtmtracking.modalclose.ModalType
import com.renretix.tracking.TrackingManager

class FeedbackButtonTracking {
    private val KEY_MODAL_TYPE = "modalType"
    private val KEY_ACTION = "action"
    private val KEY_CLICK_LOCATION = "clickLocation"
    private val NOT_SET = "not_Set"

    fun modalClose(modalType: ModalType, action: String?, modalCloseClickLocation: ModalCloseClickLocation) {
        TrackingManager.getEvent(ModalEvents.MODAL_CLOSE.event)
            .addProperty(KEY_MODAL_TYPE, modalType.type)
            .addProperty(KEY_ACTION, action ?: NOT_SET)
            .addProperty(KEY_CLICK_LOCATION, modalCloseClickLocation.clickLocation)
            .send()

    }

    fun modalLoaded(modalType: ModalType) {
        TrackingManager.getEvent(ModalEvents.MODAL_LOADED.event)
            .addProperty(KEY_MODAL_TYPE, modalType.type)
            .send()
    }
}
