/*
 * Records analytics events for a subscription program's modals, screens, banners, sign-up flow,
 * cancellation and unsubscribe survey through TrackingManager. Each public method builds one event
 * with createEvent or getEvent, chains addProperty calls whose keys come from the companion
 * object, and ends with send(). The class keeps no state between calls and needs no call order.
 * Most subscription events also carry the fixed program name, and nullable session or payment data
 * is passed through orNoSet() before it is attached.
 */
package com.renretix.plus

import com.renretix.models.extensions.orNoSet
import com.renretix.models.extensions.toLowerDefault
import com.renretix.models.models.Session
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.plus.Status
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Events
import java.util.Date
import javax.inject.Inject

/**
 * Holds no fields and takes nothing in its injectable constructor, so every injected instance
 * sends the same events for the same arguments.
 */
class PlusGtmHandler @Inject constructor() {

    /**
     * Unlike the subscription events, the three generic modal and screen events take their names
     * from the shared Events enum's value rather than from this class's constants.
     */
    fun modalClosed(modalType: String, action: String, clickLocation: String) {
        TrackingManager.createEvent(Events.MODAL_CLOSED.value)
            .addProperty(MODAL_TYPE, modalType)
            .addProperty(ACTION, action)
            .addProperty(CLICK_LOCATION, clickLocation)
            .send()
    }

    fun modalLoaded(modalType: String) {
        TrackingManager.createEvent(Events.MODAL_LOADED.value)
            .addProperty(MODAL_TYPE, modalType)
            .send()
    }

    fun screenOpened(screenName: String, screenType: String) {
        TrackingManager.createEvent(Events.SCREEN_OPENED.value)
            .addProperty(SCREEN_NAME, screenName)
            .addProperty(SCREEN_TYPE, screenType)
            .send()
    }

    /**
     * Every argument becomes a property. Only the user id, the country and the delivery provider
     * are derived rather than passed through unchanged.
     */
    fun subscriptionBannerLoaded(
        session: Session,
        pageType: String,
        cartValue: Double,
        useLiveOrderTracking: Boolean,
        clickLocation: String
    ) {
        // A null userId or selectedCountry is turned to a string first and then replaced via
        // orNoSet(). With useLiveOrderTracking true, deliveryProvider is "logistic", and with
        // false it is "marketplace". cartValue is attached as a Double, not a string.
        TrackingManager.createEvent(SUBSCRIPTION_BANNER_LOADED)
            .addProperty(USER_ID, session.userId?.toString().orNoSet())
            .addProperty(LOCATION_COUNTRY, session.selectedCountry?.name.orNoSet())
            .addProperty(SCREEN_TYPE, pageType)
            .addProperty(SUBSCRIPTION_PROGRAM_NAME, PLUS_PROGRAM_NAME)
            .addProperty(CART_VALUE, cartValue)
            .addProperty(DELIVERY_PROVIDER, if (useLiveOrderTracking) LOGISTIC_PROVIDER else MARKETPLACE_PROVIDER)
            .addProperty(CLICK_LOCATION, clickLocation)
            .send()
    }

    /**
     * The swimLanePage argument is stored under the informationPage key. subscriptionInfoCanceled
     * and subscriptionInfoLoaded do the same.
     */
    fun subscriptionButtonClicked(screenType: String, swimLanePage: String, subscriptionOrigin: String) {
        TrackingManager.createEvent(SUBSCRIPTION_BUTTON_CLICKED)
            .addProperty(SCREEN_TYPE, screenType)
            .addProperty(SUBSCRIPTION_PROGRAM_NAME, PLUS_PROGRAM_NAME)
            .addProperty(INFORMATION_PAGE, swimLanePage)
            .addProperty(SUBSCRIPTION_ORIGIN, subscriptionOrigin).send()
    }

    /**
     * The end date is sent exactly as the caller formatted it. No date handling happens here.
     */
    fun subscriptionCancelled(endDate: String) {
        TrackingManager.createEvent(SUBSCRIPTION_CANCELLED).addProperty(SUBSCRIPTION_END_DATE, endDate).send()
    }

    /**
     * The start date is not a parameter. It is the current time at the moment this method runs,
     * formatted with toFormatString(), so calling it late shifts the recorded date.
     */
    fun subscriptionCompleted(pageType: String, subscriptionOrigin: String) {
        TrackingManager.createEvent(SUBSCRIPTION_COMPLETED)
            .addProperty(SCREEN_TYPE, pageType)
            .addProperty(SUBSCRIPTION_PROGRAM_NAME, PLUS_PROGRAM_NAME)
            .addProperty(SUBSCRIPTION_START_DATE, (Date()).toFormatString())
            .addProperty(SUBSCRIPTION_ORIGIN, subscriptionOrigin).send()
    }

    /**
     * The origin argument goes under the subscriptionOrigin key, the same key the other
     * subscription events use.
     */
    fun subscriptionFailed(screenType: String, submissionType: String, errorMessage: String, origin: String) {
        TrackingManager.createEvent(SUBSCRIPTION_FAILED)
            .addProperty(SCREEN_TYPE, screenType)
            .addProperty(SUBSCRIPTION_SUBMISSION_TYPE, submissionType)
            .addProperty(SUBSCRIPTION_PROGRAM_NAME, PLUS_PROGRAM_NAME)
            .addProperty(SUBSCRIPTION_ERROR_MESSAGE, errorMessage)
            .addProperty(SUBSCRIPTION_ORIGIN, origin).send()
    }

    /**
     * If paymentMethod or its id is null, the paymentMethodSelected property falls back to
     * orNoSet() instead of being left out.
     */
    fun subscriptionFlowStarted(
        screenType: String,
        paymentMethod: PaymentMethod?,
        subscriptionOrigin: String
    ) {
        TrackingManager.createEvent(SUBSCRIPTION_FLOW_STARTED)
            .addProperty(SCREEN_TYPE, screenType)
            .addProperty(SUBSCRIPTION_PROGRAM_NAME, PLUS_PROGRAM_NAME)
            .addProperty(PAYMENT_METHOD_SELECTED, paymentMethod?.id?.toString().orNoSet())
            .addProperty(SUBSCRIPTION_ORIGIN, subscriptionOrigin).send()
    }

    fun subscriptionInfoCanceled(pageType: String, swimLanePage: String, subscriptionOrigin: String) {
        TrackingManager.createEvent(SUBSCRIPTION_INFO_CANCELED)
            .addProperty(SCREEN_TYPE, pageType)
            .addProperty(SUBSCRIPTION_PROGRAM_NAME, PLUS_PROGRAM_NAME)
            .addProperty(INFORMATION_PAGE, swimLanePage)
            .addProperty(SUBSCRIPTION_ORIGIN, subscriptionOrigin).send()
    }

    fun subscriptionInfoLoaded(clickLocation: String, swimLanePage: String, subscriptionOrigin: String) {
        TrackingManager.createEvent(SUBSCRIPTION_INFO_LOADED)
            .addProperty(SUBSCRIPTION_PROGRAM_NAME, PLUS_PROGRAM_NAME)
            .addProperty(INFORMATION_PAGE, swimLanePage)
            .addProperty(SUBSCRIPTION_ORIGIN, subscriptionOrigin)
            .addProperty(CLICK_LOCATION, clickLocation).send()
    }

    /**
     * The status enum's name is passed through toLowerDefault(). Renaming a Status constant
     * therefore changes the value recorded here and in subscriptionTermsShown.
     */
    fun subscriptionStatusShown(status: Status) {
        TrackingManager.createEvent(SUBSCRIPTION_STATUS_SHOWN)
            .addProperty(SUBSCRIPTION_PROGRAM_NAME, PLUS_PROGRAM_NAME)
            .addProperty(SUBSCRIPTION_STATUS, status.name.toLowerDefault()).send()
    }

    /**
     * This event uses the submissionOrigin key, which is distinct from the subscriptionOrigin key
     * carried by the other subscription events.
     */
    fun subscriptionSubmissionClicked(type: String, submissionOrigin: String) {
        TrackingManager.createEvent(SUBSCRIPTION_SUBMISSION_CLICKED)
            .addProperty(SUBSCRIPTION_SUBMISSION_TYPE, type)
            .addProperty(SUBSCRIPTION_PROGRAM_NAME, PLUS_PROGRAM_NAME)
            .addProperty(SUBMISSION_ORIGIN, submissionOrigin).send()
    }

    /**
     * The event is obtained with getEvent rather than createEvent. Status is added before the
     * program name, the reverse of subscriptionStatusShown.
     */
    fun subscriptionTermsShown(status: Status) {
        TrackingManager.getEvent(SUBSCRIPTION_TERMS_SHOWN)
            .addProperty(SUBSCRIPTION_STATUS, status.name.toLowerDefault())
            .addProperty(SUBSCRIPTION_PROGRAM_NAME, PLUS_PROGRAM_NAME).send()
    }

    fun subscriptionTryClicked(pageType: String, clickLocation: String) {
        TrackingManager.createEvent(SUBSCRIPTION_TRY_CLICKED)
            .addProperty(SCREEN_TYPE, pageType)
            .addProperty(SUBSCRIPTION_PROGRAM_NAME, PLUS_PROGRAM_NAME)
            .addProperty(CLICK_LOCATION, clickLocation).send()
    }

    /**
     * This method and surveyUnsubscribePlusLoaded send the same event name, so only
     * qualtricsPollStatus tells them apart: 0 here, 1 there. Only this variant adds an error
     * message, and a null message is replaced with "" so the key is always present.
     */
    fun surveyUnsubscribePlusError(errorMessage: String?) {
        TrackingManager.getEvent(QUALTRICS_POLL_LOADED)
            .addProperty(SCREEN_TYPE, PLUS_PROGRAM_NAME)
            .addProperty(QUALTRICS_POLL_NAME, PLUS_UNSUSCRIBE)
            .addProperty(QUALTRICS_POLL_STATUS, 0)
            .addProperty(QUALTRICS_POLL_ERROR_MESSAGE, errorMessage ?: "")
            .send()
    }

    /**
     * The success variant sends the same event as surveyUnsubscribePlusError with status 1 and no
     * error message property.
     */
    fun surveyUnsubscribePlusLoaded() {
        TrackingManager.getEvent(QUALTRICS_POLL_LOADED)
            .addProperty(SCREEN_TYPE, PLUS_PROGRAM_NAME)
            .addProperty(QUALTRICS_POLL_NAME, PLUS_UNSUSCRIBE)
            .addProperty(QUALTRICS_POLL_STATUS, 1)
            .send()
    }

    /**
     * The public constants are not referenced by this class, except DELIVERY_PROVIDER, which is
     * used here as a property key. The private constants are the event names and property keys
     * this class sends.
     */
    companion object {
        const val ACTION_ACCEPT = "accept"
        const val ACTION_NO = "no"
        const val ACTION_YES = "yes"
        const val ACTIVE = "ACTIVE"
        const val BUTTON = "button"
        const val CANCEL = "CANCEL"
        const val CANCEL_SUBSCRIPTION = "cancel_subscription"
        const val CHECKOUT = "Checkout"
        /**
         * This is a property key, not a value. Its value is either LOGISTIC_PROVIDER or
         * MARKETPLACE_PROVIDER, chosen in subscriptionBannerLoaded.
         */
        const val DELIVERY_PROVIDER = "deliveryProvider"

        const val FULL_INFO = "full_info"
        const val GENERIC_ERROR = "generic_error"
        const val LINK_AND_BANNER = "link_banner"

        const val ONLY_BANNER = "banner"
        const val ONLY_LINK = "link"
        const val PAGE_SUBSCRIPTION_INFO = "subscription_info"

        const val PLUS_PAYMENT_METHOD = "plusPaymentMethod"
        const val PROCESSING_CARD_ERROR = "processing_card_error"
        const val SWIM_LANE_MOV_PRICE = "mov_price"
        const val SWIM_LANE_PARTNERS = "total_partners"
        const val SWIM_LANE_VERTICALS = "verticals"

        private const val ACTION = "action"
        private const val CART_VALUE = "cartValue"
        private const val CLICK_LOCATION = "clickLocation"
        private const val INFORMATION_PAGE = "informationPage"
        private const val LOCATION_COUNTRY = "locationCountry"
        /**
         * Only subscriptionBannerLoaded uses LOGISTIC_PROVIDER and MARKETPLACE_PROVIDER, as the
         * two possible deliveryProvider values.
         */
        private const val LOGISTIC_PROVIDER = "logistic"
        private const val MARKETPLACE_PROVIDER = "marketplace"
        private const val MODAL_TYPE = "modalType"
        private const val PAYMENT_METHOD_SELECTED = "paymentMethodSelected"
        /**
         * Sent as the subscriptionProgramName value by most subscription events. Both survey
         * events also send it as their screenType value.
         */
        private const val PLUS_PROGRAM_NAME = "plus"

        /**
         * The poll name used by both survey events. The string is recorded exactly as written.
         */
        private const val PLUS_UNSUSCRIBE = "plus_unsuscribe"
        private const val QUALTRICS_POLL_ERROR_MESSAGE = "qualtricsPollErrorMessage"
        /**
         * This one event name is shared by the loaded and error survey methods.
         */
        private const val QUALTRICS_POLL_LOADED = "qualtrics_poll_loaded"
        private const val QUALTRICS_POLL_NAME = "qualtricsPollName"
        private const val QUALTRICS_POLL_STATUS = "qualtricsPollStatus"
        private const val SCREEN_NAME = "screenName"
        private const val SCREEN_TYPE = "screenType"
        private const val SUBMISSION_ORIGIN = "submissionOrigin"
        /**
         * Event names here use snake_case while property keys use camelCase. A new constant has to
         * follow the right pattern for its role.
         */
        private const val SUBSCRIPTION_BANNER_LOADED = "subscription_banner_loaded"
        private const val SUBSCRIPTION_BUTTON_CLICKED = "subscription_button_clicked"
        private const val SUBSCRIPTION_CANCELLED = "subscription_cancelled"
        private const val SUBSCRIPTION_COMPLETED = "subscription_completed"
        private const val SUBSCRIPTION_END_DATE = "subscriptionEndDate"

        private const val SUBSCRIPTION_ERROR_MESSAGE = "subscriptionErrorMessage"
        private const val SUBSCRIPTION_FAILED = "subscription_failed"
        private const val SUBSCRIPTION_FLOW_STARTED = "subscription_flow_started"
        private const val SUBSCRIPTION_INFO_CANCELED = "subscription_info_canceled"
        private const val SUBSCRIPTION_INFO_LOADED = "subscription_info_loaded"
        private const val SUBSCRIPTION_ORIGIN = "subscriptionOrigin"
        private const val SUBSCRIPTION_PROGRAM_NAME = "subscriptionProgramName"
        private const val SUBSCRIPTION_START_DATE = "subscriptionStartDate"
        private const val SUBSCRIPTION_STATUS = "subscriptionStatus"
        private const val SUBSCRIPTION_STATUS_SHOWN = "subscription_status_shown"
        private const val SUBSCRIPTION_SUBMISSION_CLICKED = "subscription_submission_clicked"
        private const val SUBSCRIPTION_SUBMISSION_TYPE = "subscriptionSubmissionType"
        private const val SUBSCRIPTION_TERMS_SHOWN = "subscription_terms_shown"
        private const val SUBSCRIPTION_TRY_CLICKED = "subscription_try_clicked"

        /**
         * Paired with session.userId in subscriptionBannerLoaded, the only event here that
         * identifies the user.
         */
        private const val USER_ID = "userId"
    }
}
