/*
 * Sends authentication and registration analytics events through TrackingManager. Each public
 * method builds a small property map, then calls createEvent, addProperties and send in that
 * order, and nothing is stored between calls. Login results go through three private helpers,
 * loginFailed, loginSuccess and socialLoginFailed, which fix the event name and property keys for
 * each kind of result. The overloads that take a list of errors join it into one comma-separated
 * string before sending.
 */
package com.renretix.useraccount.v1.delivery.utils.tracking

import com.renretix.tracking.TrackingManager

/**
 * Gtm login tracking.
 */
class AuthLandingGTMHandler {

    /**
     * Reuses the email failure helper with blocked set, so the event is login_blocked rather than
     * login_failed, still with loginType email.
     */
    fun blockedUser(errorMsg: String?) {
        loginFailed("email", errorMsg, true)
    }

    fun screenOpened(screenName: String, screenType: String = "user_account") {
        val map = hashMapOf(
            "screenName" to screenName,
            "screenType" to screenType
        )
        TrackingManager.createEvent("screen_opened")
            .addProperties(map)
            .send()
    }

    fun emailLoginFailed(errorMsg: String?) {
        loginFailed("email", errorMsg, false)
    }

    /**
     * Email, Facebook and Google successes all send login_succeeded and differ only in loginType.
     */
    fun emailLoginSuccess(userId: Long?) {
        loginSuccess(userId, "email")
    }

    fun facebookClicked(origin: String) {
        val map = mutableMapOf(
            "origin" to origin
        )
        TrackingManager.createEvent("facebook_clicked")
            .addProperties(map)
            .send()
    }

    /**
     * Social failures go to authentication_failed with authentication-prefixed keys, not the
     * login_failed event used for email.
     */
    fun facebookLoginFailed(errorMsg: String?) {
        socialLoginFailed("facebook", errorMsg)
    }

    fun facebookLoginSuccess(userId: Long?) {
        loginSuccess(userId, "facebook")
    }

    fun forgotPasswordClicked(email: String) {
        val map = mutableMapOf(
            "userEmail" to email
        )

        TrackingManager.createEvent("forgot_password_clicked")
            .addProperties(map)
            .send()
    }

    fun forgotPasswordLoaded(userId: String, email: String, userHash: String) {
        val map = mutableMapOf(
            "userEmail" to email,
            "userId" to userId,
            "hash" to userHash
        )
        TrackingManager.createEvent("forgot_password_loaded")
            .addProperties(map)
            .send()
    }

    fun googleClicked(origin: String) {
        val map = mutableMapOf(
            "origin" to origin
        )
        TrackingManager.createEvent("google_clicked")
            .addProperties(map)
            .send()
    }

    fun googleLoginFailed(errorMsg: String?) {
        socialLoginFailed("google", errorMsg)
    }

    fun googleLoginSuccess(userId: Long?) {
        loginSuccess(userId, "google")
    }

    /**
     * A null origin is reported as home, and layout is always facebook_google_login; for example,
     * landingLoaded(true, null) sends loadingType automatically with origin home.
     */
    fun landingLoaded(automatically: Boolean, origin: String?) {
        val loadingType = if (automatically) "automatically" else "manually"

        val map = mutableMapOf(
            "loadingType" to loadingType,
            "origin" to (origin ?: "home"),
            "layout" to "facebook_google_login"
        )

        TrackingManager.createEvent("login_signup_loaded")
            .addProperties(map)
            .send()
    }

    /**
     * Track login started.
     *
     * @param origin the start point of the flow
     */
    fun loginStarted(origin: String) {
        // The origin is sent under startPoint, the same key registrationStarted uses.
        val map = mutableMapOf(
            "startPoint" to origin,
        )
        TrackingManager.createEvent("login_started")
            .addProperties(map)
            .send()
    }

    /**
     * userId is nullable, and a null id is put into the map as it is.
     */
    fun logout(userId: Long?) {
        val map = mutableMapOf(
            "userId" to userId
        )
        TrackingManager.createEvent("logout")
            .addProperties(map)
            .send()
    }

    fun registrationComplete(userId: Long?, registrationType: String) {
        val map = mutableMapOf(
            "userId" to userId,
            "registrationType" to registrationType
        )
        TrackingManager.createEvent("register_completed")
            .addProperties(map)
            .send()
    }

    /**
     * Registration failures are always tagged with the email type, whichever flow raised them.
     */
    fun registrationFailed(errorMsg: String?) {
        val map = mutableMapOf(
            "registrationType" to "email",
            "registrationErrorMessage" to errorMsg
        )
        TrackingManager.createEvent("register_failed")
            .addProperties(map)
            .send()
    }

    /**
     * The registration type goes under emailRegisterType here, while registrationComplete sends it
     * under registrationType.
     */
    fun registrationStarted(origin: String, registrationType: String) {
        val map = mutableMapOf(
            "startPoint" to origin,
            "emailRegisterType" to registrationType
        )
        TrackingManager.createEvent("register_started")
            .addProperties(map)
            .send()
    }

    fun reviewLoaded(shopId: String) {
        val map = mutableMapOf(
            "shopId" to shopId
        )
        TrackingManager.createEvent("review_loaded")
            .addProperties(map)
            .send()
    }

    private fun loginFailed(source: String?, message: String?, blocked: Boolean) {
        val map = mutableMapOf(
            "loginType" to source,
            "loginErrorMessage" to message
        )
        // The blocked flag only chooses the event name; the property keys are the same for both
        // events.
        TrackingManager.createEvent(if (blocked) "login_blocked" else "login_failed")
            .addProperties(map)
            .send()
    }

    private fun loginSuccess(userId: Long?, loginType: String) {
        val map = mutableMapOf(
            "userId" to userId,
            "loginType" to loginType
        )
        TrackingManager.createEvent("login_succeeded")
            .addProperties(map)
            .send()
    }

    /**
     * The list is joined behind an empty: prefix, so [a, b] becomes empty:a,b and an empty list
     * becomes just empty:.
     */
    fun emailLoginFailed(errorsList: List<String>) {
        loginFailed("email", errorsList.joinToString(separator = ",", prefix = "empty:"), false)
    }

    /**
     * Same event and keys as the String? overload, with the list joined as in emailLoginFailed, so
     * [x] is sent as empty:x.
     */
    fun registrationFailed(errorsList: List<String>) {
        val map = mutableMapOf(
            "registrationType" to "email",
            "registrationErrorMessage" to errorsList.joinToString(separator = ",", prefix = "empty:")
        )
        TrackingManager.createEvent("register_failed")
            .addProperties(map)
            .send()
    }

    private fun socialLoginFailed(loginType: String, errorMessage: String?) {
        val map = mutableMapOf(
            "authenticationType" to loginType,
            "authenticationErrorMessage" to errorMessage
        )
        TrackingManager.createEvent("authentication_failed")
            .addProperties(map)
            .send()
    }
}
