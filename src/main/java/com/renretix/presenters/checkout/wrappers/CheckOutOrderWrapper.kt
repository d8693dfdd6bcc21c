package com.renretix.presenters.checkout.wrappers

import com.renretix.models.tracking.TrackingResult
import com.renretix.utils.Preferences

/** The install/referral tracking data stored on the device that an order carries. */
class CheckOutOrderWrapper {
    val trackingObject: TrackingResult?
        get() = Preferences.trackingObject

    val referrer: String?
        get() = Preferences.referrer

    val gclid: String?
        get() = Preferences.gclid

    val installInformation: String?
        get() = Preferences.install
}
