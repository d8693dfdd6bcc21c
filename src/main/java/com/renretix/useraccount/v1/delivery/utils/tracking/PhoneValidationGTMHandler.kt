/*
 * Sends phone-validation analytics events through TrackingManager: started, message sent or
 * resent, code entered, completed or failed, and confirmation modal loaded, accepted or cancelled.
 * The validation events carry a nullable origin under phoneValidationOrigin and the MessageType
 * name under phoneValidationType. The modal events instead derive modalType from the origin
 * through getModalType, and both closing choices share the modal_closed event, told apart by
 * action. No state is kept between calls.
 */
package com.renretix.useraccount.v1.delivery.utils.tracking

import com.renretix.tracking.TrackingManager
import com.renretix.useraccount.v1.domain.model.MessageType

class PhoneValidationGTMHandler {

    fun trackCodeEntered(origin: String?, messageType: MessageType) {
        val map = mutableMapOf(
            "phoneValidationOrigin" to origin,
            "phoneValidationType" to messageType.name
        )

        TrackingManager.createEvent("phone_validation_insert_code")
            .addProperties(map)
            .send()
    }

    fun trackCompleted(origin: String?, messageType: MessageType) {
        val map = mutableMapOf(
            "phoneValidationOrigin" to origin,
            "phoneValidationType" to messageType.name
        )

        TrackingManager.createEvent("phone_validation_completed")
            .addProperties(map)
            .send()
    }

    /**
     * errorMsg may be null and is put into the map unchanged.
     */
    fun trackFailed(origin: String?, messageType: MessageType, errorMsg: String?) {
        val map = mutableMapOf(
            "phoneValidationOrigin" to origin,
            "phoneValidationType" to messageType.name,
            "phoneValidationErrorMessage" to errorMsg
        )

        TrackingManager.createEvent("phone_validation_failed")
            .addProperties(map)
            .send()
    }

    fun trackMessageResent(origin: String?, messageType: MessageType) {
        val map = mutableMapOf(
            "phoneValidationOrigin" to origin,
            "phoneValidationType" to messageType.name
        )

        TrackingManager.createEvent("phone_validation_resent")
            .addProperties(map)
            .send()
    }

    fun trackMessageSent(origin: String?, countryPrefix: String?, messageType: MessageType) {
        val map = mutableMapOf(
            "phoneValidationOrigin" to origin,
            "phoneValidationType" to messageType.name,
            "countryPrefix" to countryPrefix
        )

        TrackingManager.createEvent("phone_validation_sent")
            .addProperties(map)
            .send()
    }

    /**
     * The variation reflects only the flag passed in: true gives sms_whatsapp and false gives sms.
     */
    fun trackStarted(origin: String?, countryPrefix: String?, isWhatsAppEnabled: Boolean) {
        val map = mutableMapOf(
            "phoneValidationOrigin" to origin,
            "countryPrefix" to countryPrefix,
            "phoneValidationVariation" to if (isWhatsAppEnabled) "sms_whatsapp" else "sms"
        )

        TrackingManager.createEvent("phone_validation_started")
            .addProperties(map)
            .send()
    }

    /**
     * Accept and cancel both send modal_closed with clickLocation button; only action differs,
     * continue versus no.
     */
    fun trackModalAccepted(origin: String) {
        val map = mutableMapOf(
            "modalType" to getModalType(origin),
            "action" to "continue",
            "clickLocation" to "button"
        )

        TrackingManager.createEvent("modal_closed")
            .addProperties(map)
            .send()
    }

    fun trackModalCancelled(origin: String) {
        val map = mutableMapOf(
            "modalType" to getModalType(origin),
            "action" to "no",
            "clickLocation" to "button"
        )

        TrackingManager.createEvent("modal_closed")
            .addProperties(map)
            .send()
    }

    fun trackModalLoaded(origin: String) {
        val map = mutableMapOf(
            "modalType" to getModalType(origin)
        )

        TrackingManager.createEvent("modal_loaded")
            .addProperties(map)
            .send()
    }

    /**
     * my_account_edit maps to edit_validated_phone, and any other origin is appended to the
     * prefix, so profile gives validate_phone_profile.
     */
    private fun getModalType(origin: String): String {
        return if (origin == "my_account_edit") "edit_validated_phone"
        else "validate_phone_" + origin
    }
}
