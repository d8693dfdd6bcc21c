/*
 * Sends email-validation analytics events through TrackingManager, plus a screen_opened event
 * built the same way as in AuthLandingGTMHandler. The four tracking methods put the origin under
 * mailValidationOrigin and differ only in event name: sent, resent, completed or failed. Nothing
 * is stored between calls, so the methods can be called in any order.
 */
package com.renretix.useraccount.v1.delivery.utils.tracking

import com.renretix.tracking.TrackingManager

class EmailValidationGTMHandler {
    /**
     * screenType falls back to user_account when it is left out.
     */
    fun screenOpened(screenName: String, screenType: String = "user_account") {
        val map = hashMapOf(
            "screenName" to screenName,
            "screenType" to screenType
        )
        TrackingManager.createEvent("screen_opened")
            .addProperties(map)
            .send()
    }

    fun trackEmailValidationSent(origin: String) {
        val map = mutableMapOf(
            "mailValidationOrigin" to origin
        )

        TrackingManager.createEvent("email_validation_sent")
            .addProperties(map)
            .send()
    }

    fun trackEmailValidationResent(origin: String) {
        val map = mutableMapOf(
            "mailValidationOrigin" to origin
        )

        TrackingManager.createEvent("email_validation_resent")
            .addProperties(map)
            .send()
    }

    fun trackEmailValidationCompleted(origin: String) {
        val map = mutableMapOf(
            "mailValidationOrigin" to origin
        )

        TrackingManager.createEvent("email_validation_completed")
            .addProperties(map)
            .send()
    }

    fun trackEmailValidationFailed(origin: String) {
        val map = mutableMapOf(
            "mailValidationOrigin" to origin
        )

        TrackingManager.createEvent("email_validation_failed")
            .addProperties(map)
            .send()
    }
}
