/*
 * Turns user-account flow actions (landing loads, login and registration steps, phone validation,
 * social sign-in, A/B test participation and screen views) into analytics events. Each public
 * method builds a map keyed by Attributes constants and passes it through
 * TrackingManager.createEvent(...).addProperties(...).send(), taking the event name from Events.
 * Tracker holds no state, so its methods can be called in any order and any number of times, and
 * each call sends exactly one event. Most nullable inputs go through orNoSet() before they are
 * sent, but a few are sent as they are. Several public methods delegate to private helpers, so one
 * event name serves both the phone and the social paths.
 */
package com.renretix.useraccount.v2.delivery.utils.tracking

import com.renretix.models.extensions.orNoSet
import com.renretix.models.extensions.toLowerRoot
import com.renretix.tracking.TrackingManager
import com.renretix.useraccount.v2.domain.model.MessageType
import com.renretix.useraccount.v2.domain.model.SocialType

/**
 * Has no fields or constructor parameters, so nothing is remembered between calls; anything that
 * must appear on an event has to be passed in or fixed in the method.
 */
class Tracker {

    /**
     * Event names sent to TrackingManager. Several are shared: LOGIN_SIGNUP_CLICKED is sent by six
     * click methods that differ only in clickLocation, so renaming one constant changes every
     * event that uses it.
     */
    private object Events {
        const val LOGIN_FAILED = "login.failed"
        const val LOGIN_STARTED = "login.started"
        const val LOGIN_SUCCEEDED = "login.succeeded"
        const val REGISTER_COMPLETED = "register.completed"
        const val REGISTER_STARTED = "register.started"
        const val REGISTER_FAILED = "register.failed"
        const val LOGIN_SIGNUP_DATA_COMPLETED = "login_signup_data.complete"
        const val LOGIN_SIGNUP_CLICKED = "login_signup.clicked"
        const val LOGIN_SIGNUP_LOADED = "login_signup.loaded"
        const val AB_TEST_PARTICIPATED = "ab_test.participated"
        const val AUTHENTICATION_GOOGLE_CLICKED = "authentication_google.clicked"
        const val AUTHENTICATION_FACEBOOK_CLICKED = "facebook.clicked"
        const val PHONE_CLICKED = "phone.clicked"
        const val PHONE_VALIDATION_STARTED = "phone_validation.started"
        const val PHONE_VALIDATION_FAILED = "phone_validation.failed"
        const val PHONE_VALIDATION_RESENT = "phone_validation.resent"
        const val PHONE_VALIDATION_SENT = "phone_validation.sent"
        const val PHONE_VALIDATION_INSERT_CODE = "phone_validation_insert.code"
        const val PHONE_VALIDATION_COMPLETED = "phone_validation.completed"
        const val BOTTOM_SHEET_SHOWN = "bottom_sheet.shown"
        const val SCREEN_VIEW = "screenview"
        const val AUTHENTICATION_FAILED = "authentication.failed"
    }

    /**
     * Holds both property keys (camelCase, such as "origin") and property values (snake_case, such
     * as "phone_other_login"). PHONE is used only as a value (loginType, startPoint,
     * clickLocation, registrationType), never as a key.
     */
    private object Attributes {
        const val LOGIN_TYPE = "loginType"
        const val PHONE_OTHER_LOGIN = "phone_other_login"
        const val ORIGIN = "origin"
        const val COMPLETE_TYPE = "dataCompleteType"
        const val EMAIL = "email"
        const val CLICK_LOCATION = "clickLocation"
        const val PHONE = "phone"
        const val HOME = "home"
        const val LOADING_TYPE = "loadingType"
        const val LAYOUT = "layout"
        const val AUTOMATICALLY = "automatically"
        const val MANUALLY = "manually"
        const val AB_TESTING = "abTesting"
        const val REGISTRATION_TYPE = "registrationType"
        const val AB_TESTING_CAMPAIGN = "abTestingCampaign"
        const val AB_TESTING_VARIATION = "abTestingVariation"
        const val FORGOT_PASSWORD = "forgot_password"
        const val START_POINT = "startPoint"
        const val COUNTRY_PREFIX = "countryPrefix"
        const val PHONE_VALIDATION_TYPE = "phoneValidationType"
        const val PHONE_VALIDATION_ERROR_MESSAGE = "phoneValidationErrorMessage"
        const val PHONE_VALIDATION_VARIATION = "phoneValidationVariation"
        const val PHONE_VALIDATION_ORIGIN = "phoneValidationOrigin"
        const val BOTTOM_SHEET_VIEW = "bottomSheetView"
        const val BOTTOM_SHEET_VARIATION = "bottomSheetVariation"
        const val MIDDLE = "middle"
        const val SMS_WHATSAPP = "sms_whatsapp"
        const val SMS = "sms"
        const val ERROR_MESSAGE = "errorMessage"
        const val USER_ID = "userId"
        const val AUTHENTICATION_TYPE = "authenticationType"
        const val SCREEN_TYPE = "screenType"
        const val SCREEN_NAME = "screenName"
        const val USER_ACCOUNT = "user_account"
        const val COMPLETE_PASSWORD = "complete_password"
        const val COMPLETE_EMAIL = "Complete Mail"
        const val PHONE_LOGIN = "phone_login"
        const val LINK_ACCOUNT = "link_account"
        const val OMIT = "omit"
        const val OTHER = "other"
        const val PRIVACY = "privacy"
        const val TERMS = "terms"
        const val REGISTER_INFO = "register_info"
        const val LOGIN_ERROR_MESSAGE = "loginErrorMessage"
    }

    /**
     * Maps the tri-state flag to a variation label: true gives "sms_whatsapp", false gives "sms",
     * and null gives null. The null case stays separate so the caller can apply orNoSet() to it.
     */
    private fun getVariation(isWhatsAppEnabled: Boolean?): String? = when {
        isWhatsAppEnabled != null -> {
            if (isWhatsAppEnabled) Attributes.SMS_WHATSAPP
            else Attributes.SMS
        }
        else -> null
    }

    /**
     * Unlike the other origin-taking methods, a null origin falls back to HOME ("home") here and
     * does not go through orNoSet(). loadingType is "automatically" or "manually" depending on the
     * flag, and layout is always "phone_other_login".
     */
    fun landingLoaded(automatically: Boolean, origin: String?) {
        val attributes = mapOf(
            Attributes.LOADING_TYPE to if (automatically) Attributes.AUTOMATICALLY else Attributes.MANUALLY,
            Attributes.ORIGIN to (origin ?: Attributes.HOME),
            Attributes.LAYOUT to Attributes.PHONE_OTHER_LOGIN
        )
        TrackingManager.createEvent(Events.LOGIN_SIGNUP_LOADED).addProperties(attributes).send()
    }

    /**
     * Sends LOGIN_STARTED with startPoint set to the caller's origin. trackLinkAccountStarted
     * sends the same event with startPoint fixed to "phone_login", so only that value tells the
     * two apart.
     */
    fun trackEmailLoginButtonClicked(origin: String?) {
        val attributes = mapOf(Attributes.START_POINT to origin.orNoSet())
        TrackingManager.createEvent(Events.LOGIN_STARTED).addProperties(attributes).send()
    }

    fun trackFacebookLoginButtonClicked(origin: String?) {
        val attributes = mapOf(Attributes.ORIGIN to origin.orNoSet())
        TrackingManager.createEvent(Events.AUTHENTICATION_FACEBOOK_CLICKED).addProperties(attributes).send()
    }

    fun trackGoogleLoginButtonClicked(origin: String?) {
        val attributes = mapOf(Attributes.ORIGIN to origin.orNoSet())
        TrackingManager.createEvent(Events.AUTHENTICATION_GOOGLE_CLICKED).addProperties(attributes).send()
    }

    /**
     * This no-argument overload calls the private trackLoginSucceeded with loginType "phone" and
     * sends no other property. trackPhoneLoginSucceeded sends the same event but adds userId and
     * origin.
     */
    fun trackLoginSucceeded() = trackLoginSucceeded(Attributes.PHONE)

    /**
     * LOGIN_FAILED with fixed values. trackLinkAccountFailed sends the same event with a
     * loginErrorMessage property instead of origin.
     */
    fun phoneLoginFailed() {
        val attributes = mapOf(
            Attributes.LOGIN_TYPE to Attributes.PHONE,
            Attributes.ORIGIN to Attributes.PHONE_OTHER_LOGIN
        )
        TrackingManager.createEvent(Events.LOGIN_FAILED).addProperties(attributes).send()
    }

    /**
     * The phone variant of REGISTER_COMPLETED sends both origin and registrationType "phone",
     * while trackSocialRegistrationCompleted sends registrationType only.
     */
    fun trackSuccessfulRegistration() = trackRegistrationCompleted(
        mapOf(Attributes.ORIGIN to Attributes.PHONE_OTHER_LOGIN, Attributes.REGISTRATION_TYPE to Attributes.PHONE)
    )

    fun trackRegisterInfoStarted() {
        val attributes = mapOf(Attributes.START_POINT to Attributes.PHONE)
        TrackingManager.createEvent(Events.REGISTER_STARTED).addProperties(attributes).send()
    }

    /**
     * The error message goes through orNoSet(), so a null message still produces an errorMessage
     * property.
     */
    fun trackFailedRegistration(errorMsg: String?) {
        val attributes = mapOf(
            Attributes.ORIGIN to Attributes.PHONE_OTHER_LOGIN,
            Attributes.REGISTRATION_TYPE to Attributes.PHONE,
            Attributes.ERROR_MESSAGE to errorMsg.orNoSet()
        )
        TrackingManager.createEvent(Events.REGISTER_FAILED).addProperties(attributes).send()
    }

    fun trackRegisterInfoCompleted() {
        val attributes = mapOf(
            Attributes.ORIGIN to Attributes.PHONE_OTHER_LOGIN,
            Attributes.COMPLETE_TYPE to Attributes.REGISTER_INFO
        )
        TrackingManager.createEvent(Events.LOGIN_SIGNUP_DATA_COMPLETED).addProperties(attributes).send()
    }

    /**
     * Same event as trackEmailLoginButtonClicked, but startPoint is always "phone_login" here.
     */
    fun trackLinkAccountStarted() {
        TrackingManager.createEvent(Events.LOGIN_STARTED)
            .addProperties(mapOf(Attributes.START_POINT to Attributes.PHONE_LOGIN)).send()
    }

    fun trackLinkAccountFailed(errorMsg: String?) {
        // errorMsg is added without orNoSet(), so the map's value type is nullable and a null
        // message is passed to addProperties as null.
        val attributes = mapOf(Attributes.LOGIN_TYPE to Attributes.PHONE, Attributes.LOGIN_ERROR_MESSAGE to errorMsg)
        TrackingManager.createEvent(Events.LOGIN_FAILED).addProperties(attributes).send()
    }

    /**
     * The clickOn* methods and trackPhoneNumberClicked and trackForgotPasswordClicked all send
     * LOGIN_SIGNUP_CLICKED with origin "phone_other_login". Each one differs only in its
     * clickLocation value, in this case "omit".
     */
    fun clickOnOmit() {
        val attributes = mapOf(
            Attributes.CLICK_LOCATION to Attributes.OMIT,
            Attributes.ORIGIN to Attributes.PHONE_OTHER_LOGIN
        )
        TrackingManager.createEvent(Events.LOGIN_SIGNUP_CLICKED).addProperties(attributes).send()
    }

    fun clickOnOtherLoginMethods() {
        val attributes = mapOf(
            Attributes.CLICK_LOCATION to Attributes.OTHER,
            Attributes.ORIGIN to Attributes.PHONE_OTHER_LOGIN
        )
        TrackingManager.createEvent(Events.LOGIN_SIGNUP_CLICKED).addProperties(attributes).send()
    }

    fun clickOnPrivacyPolicy() {
        val attributes = mapOf(
            Attributes.CLICK_LOCATION to Attributes.PRIVACY,
            Attributes.ORIGIN to Attributes.PHONE_OTHER_LOGIN
        )
        TrackingManager.createEvent(Events.LOGIN_SIGNUP_CLICKED).addProperties(attributes).send()
    }

    fun clickOnTermsAndConditions() {
        val attributes = mapOf(
            Attributes.CLICK_LOCATION to Attributes.TERMS,
            Attributes.ORIGIN to Attributes.PHONE_OTHER_LOGIN
        )
        TrackingManager.createEvent(Events.LOGIN_SIGNUP_CLICKED).addProperties(attributes).send()
    }

    /**
     * Sends PHONE_CLICKED with startPoint taken from origin, not with an origin key.
     */
    fun trackPhoneLoginButtonClicked(origin: String?) {
        val attributes = mapOf(Attributes.START_POINT to origin.orNoSet())
        TrackingManager.createEvent(Events.PHONE_CLICKED).addProperties(attributes).send()
    }

    /**
     * The origin is written under two keys, origin and phoneValidationOrigin. For example, origin
     * "home", prefix "+34" and isWhatsAppEnabled true send origin=home,
     * phoneValidationOrigin=home, countryPrefix=+34 and phoneValidationVariation=sms_whatsapp.
     * With a null flag, getVariation returns null and the variation goes through orNoSet().
     */
    fun trackPhoneValidationStarted(origin: String?, countryPrefix: String?, isWhatsAppEnabled: Boolean?) {
        val variation = getVariation(isWhatsAppEnabled)
        TrackingManager.createEvent(Events.PHONE_VALIDATION_STARTED).addProperties(
            mapOf(
                Attributes.ORIGIN to origin.orNoSet(),
                Attributes.PHONE_VALIDATION_ORIGIN to origin.orNoSet(),
                Attributes.COUNTRY_PREFIX to countryPrefix.orNoSet(),
                Attributes.PHONE_VALIDATION_VARIATION to variation.orNoSet()
            )
        ).send()
    }

    /**
     * The variation string is sent exactly as given, and bottomSheetView is always "middle".
     */
    fun trackLoginBottomSheetShown(variation: String) {
        val attributes =
            mapOf(Attributes.BOTTOM_SHEET_VIEW to Attributes.MIDDLE, Attributes.BOTTOM_SHEET_VARIATION to variation)
        TrackingManager.createEvent(Events.BOTTOM_SHEET_SHOWN).addProperties(attributes).send()
    }

    /**
     * phoneValidationType is messageType.name unchanged, with no lowercasing, unlike SocialType
     * values, which go through getStringOf.
     */
    fun trackMessageSent(origin: String?, countryPrefix: String?, messageType: MessageType) {
        val attributes = mapOf(
            Attributes.ORIGIN to origin.orNoSet(),
            Attributes.PHONE_VALIDATION_TYPE to messageType.name,
            Attributes.COUNTRY_PREFIX to countryPrefix.orNoSet()
        )
        TrackingManager.createEvent(Events.PHONE_VALIDATION_SENT).addProperties(attributes).send()
    }

    /**
     * The origin is wrapped in orNoSet(), but errorMsg is added as given and may be null, unlike
     * trackFailedRegistration.
     */
    fun trackPhoneValidationFailed(origin: String?, messageType: MessageType, errorMsg: String?) {
        val attributes = mapOf(
            Attributes.ORIGIN to origin.orNoSet(),
            Attributes.PHONE_VALIDATION_TYPE to messageType.name,
            Attributes.PHONE_VALIDATION_ERROR_MESSAGE to errorMsg
        )
        TrackingManager.createEvent(Events.PHONE_VALIDATION_FAILED).addProperties(attributes).send()
    }

    fun trackMessageResent(origin: String?, messageType: MessageType) {
        val attributes = mapOf(
            Attributes.ORIGIN to origin.orNoSet(),
            Attributes.PHONE_VALIDATION_TYPE to messageType.name
        )
        TrackingManager.createEvent(Events.PHONE_VALIDATION_RESENT).addProperties(attributes).send()
    }

    fun trackCodeEntered(origin: String?, messageType: MessageType) {
        val attributes = mapOf(
            Attributes.ORIGIN to origin.orNoSet(),
            Attributes.PHONE_VALIDATION_TYPE to messageType.name
        )
        TrackingManager.createEvent(Events.PHONE_VALIDATION_INSERT_CODE).addProperties(attributes).send()
    }

    /**
     * Unlike the other phone-validation events, this one sends the origin only under
     * phoneValidationOrigin and not under origin.
     */
    fun trackCompleted(origin: String?, messageType: MessageType) {
        val attributes = mapOf(
            Attributes.PHONE_VALIDATION_ORIGIN to origin.orNoSet(),
            Attributes.PHONE_VALIDATION_TYPE to messageType.name
        )
        TrackingManager.createEvent(Events.PHONE_VALIDATION_COMPLETED).addProperties(attributes).send()
    }

    // AB test
    fun trackAbTestParticipated(campaign: String, isParticipating: Boolean, variation: String?) {
        // The map mixes a Boolean (isParticipating) with String values, so abTesting is sent as a
        // boolean, not as text. A null variation goes through orNoSet().
        val attributes = mapOf(
            Attributes.AB_TESTING to isParticipating,
            Attributes.AB_TESTING_CAMPAIGN to campaign,
            Attributes.AB_TESTING_VARIATION to variation.orNoSet()
        )
        TrackingManager.createEvent(Events.AB_TEST_PARTICIPATED).addProperties(attributes).send()
    }
    //AuthExceptions tracking
    fun trackTokenObtainingFailed(socialType: SocialType, errorMsg: String?) {
        // authenticationType is the lowercased-form social name from getStringOf, and a null
        // errorMsg goes through orNoSet().
        val attributes = mapOf(
            Attributes.AUTHENTICATION_TYPE to getStringOf(socialType),
            Attributes.ERROR_MESSAGE to errorMsg.orNoSet()
        )
        TrackingManager.createEvent(Events.AUTHENTICATION_FAILED).addProperties(attributes).send()
    }

    // Google Facebook tracking
    fun trackSocialRegistrationCompleted(socialType: SocialType) =
        trackRegistrationCompleted(mapOf(Attributes.REGISTRATION_TYPE to getStringOf(socialType)))

    /**
     * loginType comes from getStringOf(socialType), so it lines up with the authenticationType and
     * registrationType values sent for the same social type.
     */
    fun trackSocialLoginSucceeded(socialType: SocialType) = trackLoginSucceeded(getStringOf(socialType))

    // Linked Account Google Facebook tracking
    fun trackLinkGoogleClicked() {
        // Reuses the social button click event, but origin is fixed to "link_account", which tells
        // it apart from trackGoogleLoginButtonClicked.
        TrackingManager.createEvent(Events.AUTHENTICATION_GOOGLE_CLICKED)
            .addProperties(mapOf(Attributes.ORIGIN to Attributes.LINK_ACCOUNT)).send()
    }

    /**
     * Facebook counterpart of trackLinkGoogleClicked: it sends the same event as
     * trackFacebookLoginButtonClicked, with origin "link_account".
     */
    fun trackLinkFacebookClicked() {
        TrackingManager.createEvent(Events.AUTHENTICATION_FACEBOOK_CLICKED)
            .addProperties(mapOf(Attributes.ORIGIN to Attributes.LINK_ACCOUNT)).send()
    }


    // Phone Login tracking
    fun trackPhoneNumberClicked() {
        val attributes = mapOf(
            Attributes.CLICK_LOCATION to Attributes.PHONE,
            Attributes.ORIGIN to Attributes.PHONE_OTHER_LOGIN
        )
        TrackingManager.createEvent(Events.LOGIN_SIGNUP_CLICKED).addProperties(attributes).send()
    }

    /**
     * This is the only LOGIN_SUCCEEDED variant that carries userId. userId is non-null, so it is
     * sent as given.
     */
    fun trackPhoneLoginSucceeded(userId: String) {
        val attributes = mapOf(
            Attributes.USER_ID to userId,
            Attributes.LOGIN_TYPE to Attributes.PHONE,
            Attributes.ORIGIN to Attributes.PHONE_OTHER_LOGIN
        )
        TrackingManager.createEvent(Events.LOGIN_SUCCEEDED).addProperties(attributes).send()
    }

    // Forgot Password tracking
    fun trackForgotPasswordClicked() {
        val attributes = mapOf(
            Attributes.CLICK_LOCATION to Attributes.FORGOT_PASSWORD,
            Attributes.ORIGIN to Attributes.PHONE_OTHER_LOGIN
        )
        TrackingManager.createEvent(Events.LOGIN_SIGNUP_CLICKED).addProperties(attributes).send()
    }

    // Complete profile screen tracking
    fun trackCompleteEmail() {
        // Same event as trackRegisterInfoCompleted, but dataCompleteType is "email" instead of
        // "register_info".
        val attributes = mapOf(
            Attributes.ORIGIN to Attributes.PHONE_OTHER_LOGIN,
            Attributes.COMPLETE_TYPE to Attributes.EMAIL
        )
        TrackingManager.createEvent(Events.LOGIN_SIGNUP_DATA_COMPLETED).addProperties(attributes).send()
    }

    /**
     * Both screen-load methods send a SCREEN_VIEW through trackScreenLoaded and differ only in
     * screenName.
     */
    fun trackCompletePasswordScreenLoaded() = trackScreenLoaded(Attributes.COMPLETE_PASSWORD)

    fun trackCompleteEmailScreenLoaded() = trackScreenLoaded(Attributes.COMPLETE_EMAIL)

    /**
     * The Map<String, String> parameter type means every value passed in is non-null. Both callers
     * build their maps only from constants or getStringOf results.
     */
    private fun trackRegistrationCompleted(attributes: Map<String, String>) {
        TrackingManager.createEvent(Events.REGISTER_COMPLETED).addProperties(attributes).send()
    }

    /**
     * The one place that sends LOGIN_SUCCEEDED with loginType only. Phone callers pass "phone",
     * and social callers pass getStringOf(socialType).
     */
    private fun trackLoginSucceeded(loginType: String) {
        TrackingManager.createEvent(Events.LOGIN_SUCCEEDED)
            .addProperties(mapOf(Attributes.LOGIN_TYPE to loginType)).send()
    }


    /**
     * Passes the enum constant's name through toLowerRoot. All three social attributes
     * (authenticationType, registrationType, loginType) take their value from this, so changing it
     * changes all three.
     */
    private fun getStringOf(socialType: SocialType) = socialType.name.toLowerRoot()

    /**
     * screenType is always "user_account", and screen becomes screenName.
     */
    private fun trackScreenLoaded(screen: String) {
        TrackingManager.createEvent(Events.SCREEN_VIEW)
            .addProperties(mapOf(Attributes.SCREEN_TYPE to Attributes.USER_ACCOUNT, Attributes.SCREEN_NAME to screen))
            .send()
    }
}
