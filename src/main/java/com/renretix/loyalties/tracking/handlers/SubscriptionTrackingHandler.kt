/*
 * Turns the subscription flow's screen and button events (confirmation, the delete modal, the
 * form, document validation and the submission click) into analytics events. Most methods build a
 * new string-keyed HashMap from the companion constants and pass it with an Events constant to
 * pushData from BaseGTMHandler. The user-scoped events store the user id as a decimal string and
 * always set userTotalOrders to the "not_set" placeholder. trackSubscriptionClicked instead uses
 * the TrackingManager builder and must end with send(). Nothing is stored between calls, so the
 * methods can run in any order.
 */
package com.renretix.loyalties.tracking.handlers

import com.google.common.base.CaseFormat
import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler
import com.renretix.loyalties.tracking.wrappers.SubscriptionTrackingWrapper
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Events
import com.renretix.tracking.extensions.pairOf
import javax.inject.Inject

@Deprecated(message = "Move to tracking lib")
class SubscriptionTrackingHandler @Inject constructor() : BaseGTMHandler(), SubscriptionTrackingWrapper {
    /**
     * Leaving the confirmation carries no origin, unlike the click and success events below.
     */
    override fun trackConfirmationBack(userId: Long, programName: String) {
        val properties = hashMapOf<String, Any>()
        properties[USER_ID] = userId.toString()
        properties[USER_TOTAL_ORDERS] = NOT_SET
        properties[SUBSCRIPTION_PROGRAM_NAME] = programName
        pushData(
            properties,
            Events.SUBSCRIPTION_CONFIRMATION_BACK
        )
    }

    /**
     * Clicked and succeeded send the same four properties and differ only in the Events constant,
     * so a key change must be made in both.
     */
    override fun trackConfirmationClicked(userId: Long, programName: String, origin: String) {
        val properties = hashMapOf<String, Any>()
        properties[USER_ID] = userId.toString()
        properties[USER_TOTAL_ORDERS] = NOT_SET
        properties[SUBSCRIPTION_PROGRAM_NAME] = programName
        properties[SUBSCRIPTION_ORIGIN] = origin
        pushData(
            properties,
            Events.SUBSCRIPTION_CONFIRMATION
        )
    }

    override fun trackConfirmationSucceeded(userId: Long, programName: String, origin: String) {
        val properties = hashMapOf<String, Any>()
        properties[USER_ID] = userId.toString()
        properties[USER_TOTAL_ORDERS] = NOT_SET
        properties[SUBSCRIPTION_PROGRAM_NAME] = programName
        properties[SUBSCRIPTION_ORIGIN] = origin
        pushData(
            properties,
            Events.SUBSCRIPTION_SUCCEEDED
        )
    }

    override fun trackDeleteSubscriptionClosed(progId: String) {
        // progId is read as UPPER_UNDERSCORE and turned into lowerCamel, so "GOLD_CLUB" becomes
        // "goldClub" and modalType becomes "delete_subscription_goldClub"; the three delete-modal
        // methods repeat this step.
        val modalType = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, progId)
        val properties = hashMapOf<String, Any>()
        properties[MODAL_TYPE] = "$DELETE_SUBSCRIPTION$modalType"
        // Closing the modal without deleting reports "not_delete", and the click location is
        // always "button".
        properties[ACTION] = ACTION_NOT_DELETE
        properties[CLICK_LOCATION] = BUTTON
        pushData(
            properties,
            Events.SUBSCRIPTION_DELETE_MODAL_CLOSED
        )
    }

    /**
     * A confirmed deletion uses the same modal-closed event as a dismissal, and only the action
     * value ("delete") tells them apart.
     */
    override fun trackDeleteSubscriptionDeleted(progId: String) {
        val modalType = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, progId)
        val properties = hashMapOf<String, Any>()
        properties[MODAL_TYPE] = "$DELETE_SUBSCRIPTION$modalType"
        properties[ACTION] = ACTION_DELETE
        properties[CLICK_LOCATION] = BUTTON
        pushData(
            properties,
            Events.SUBSCRIPTION_DELETE_MODAL_CLOSED
        )
    }

    /**
     * The load event carries only modalType, with no action or click location.
     */
    override fun trackDeleteSubscriptionLoaded(progId: String) {
        val modalType = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, progId)
        val properties = hashMapOf<String, Any>()
        properties[MODAL_TYPE] = "$DELETE_SUBSCRIPTION$modalType"
        pushData(
            properties,
            Events.SUBSCRIPTION_DELETE_MODAL_LOADED
        )
    }

    /**
     * The form load adds the default document type next to the origin.
     */
    override fun trackSubscribeProgramLoaded(
        userId: Long,
        programName: String,
        defaultDocumentType: String,
        origin: String
    ) {
        val properties = hashMapOf<String, Any>()
        properties[USER_ID] = userId.toString()
        properties[USER_TOTAL_ORDERS] = NOT_SET
        properties[SUBSCRIPTION_PROGRAM_NAME] = programName
        properties[DEFAULT_DOC_TYPE] = defaultDocumentType
        properties[SUBSCRIPTION_ORIGIN] = origin
        pushData(
            properties,
            Events.SUBSCRIPTION_FORM_LOADED
        )
    }

    override fun trackSubscriptionClicked(programName: String, origin: String) {
        // The event name is a plain string, not an Events constant, and no user id is sent. The
        // submission type is always "CANCEL", and the origin goes under the key "sumissionOrigin",
        // not "subscriptionOrigin".
        TrackingManager.createEvent(SUBSCRIPTION_SUBMISSION_CLICKED)
            .addProperties(
                pairOf(SUBSCRIPTION_SUBMISSION_TYPE, CANCEL),
                pairOf(SUBSCRIPTION_PROGRAM_NAME, programName),
                pairOf(SUMISSION_ORIGIN, origin),
            )
            .send()
    }

    /**
     * The document type chosen by the user is stored under selectedDocumentType; the form load
     * sends defaultDocumentType instead.
     */
    override fun trackValidateClicked(userId: Long, programName: String, documentType: String) {
        val properties = hashMapOf<String, Any>()
        properties[USER_ID] = userId.toString()
        properties[USER_TOTAL_ORDERS] = NOT_SET
        properties[SUBSCRIPTION_PROGRAM_NAME] = programName
        properties[SELECTED_DOC_TYPE] = documentType
        pushData(
            properties,
            Events.SUBSCRIPTION_VALIDATE
        )
    }

    /**
     * The error type string is sent as given, with no mapping.
     */
    override fun trackValidationFailure(
        userId: Long,
        programName: String,
        documentType: String,
        subscriptionErrorType: String
    ) {
        val properties = hashMapOf<String, Any>()
        properties[USER_ID] = userId.toString()
        properties[USER_TOTAL_ORDERS] = NOT_SET
        properties[SUBSCRIPTION_PROGRAM_NAME] = programName
        properties[SELECTED_DOC_TYPE] = documentType
        properties[SUBSCRIPTION_ERROR_TYPE] = subscriptionErrorType
        pushData(
            properties,
            Events.SUBSCRIPTION_VALIDATION_FAILED
        )
    }

    /**
     * Success sends the same keys as the validate click and differs only in the event.
     */
    override fun trackValidationSuccess(userId: Long, programName: String, documentType: String) {
        val properties = hashMapOf<String, Any>()
        properties[USER_ID] = userId.toString()
        properties[USER_TOTAL_ORDERS] = NOT_SET
        properties[SUBSCRIPTION_PROGRAM_NAME] = programName
        properties[SELECTED_DOC_TYPE] = documentType
        pushData(
            properties,
            Events.SUBSCRIPTION_VALIDATION_SUCCEEDED
        )
    }

    /**
     * These are property keys and fixed values; changing a string changes what analytics receives.
     */
    companion object {
        const val USER_ID = "userId"
        const val USER_TOTAL_ORDERS = "userTotalOrders"
        const val NOT_SET = "not_set"
        const val SUBSCRIPTION_PROGRAM_NAME = "subscriptionProgramName"
        const val SELECTED_DOC_TYPE = "selectedDocumentType"
        const val DEFAULT_DOC_TYPE = "defaultDocumentType"
        const val SUBSCRIPTION_ERROR_TYPE = "subscriptionErrorType"
        const val CANCEL = "CANCEL"
        const val SUBSCRIPTION_ORIGIN = "subscriptionOrigin"
        const val SUMISSION_ORIGIN = "sumissionOrigin"
        const val BUTTON = "button"
        const val MODAL_TYPE = "modalType"
        const val ACTION = "action"
        const val CLICK_LOCATION = "clickLocation"
        const val ACTION_DELETE = "delete"
        const val ACTION_NOT_DELETE = "not_delete"
        const val DELETE_SUBSCRIPTION = "delete_subscription_"
        const val SUBSCRIPTION_SUBMISSION_TYPE = "subscriptionSubmissionType"
        const val SUBSCRIPTION_SUBMISSION_CLICKED = "subscription_submission_clicked"
    }
}
