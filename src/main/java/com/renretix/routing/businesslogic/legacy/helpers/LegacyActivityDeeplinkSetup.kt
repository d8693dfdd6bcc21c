/*
 * Gives activities access to referrer handling through a LegacyReferrerTrackingHelper. The
 * gtmTracking property reads and writes straight through to that helper, so both hold the same
 * tracking value. prelollipopReferrer pulls a referrer from the activity's intent extras, and
 * trackReferrer passes the activity's referrer, possibly null, to the helper.
 */
package com.renretix.routing.businesslogic.legacy.helpers

import android.app.Activity
import android.content.Intent
import android.net.ParseException
import android.net.Uri
import android.os.Parcelable

import androidx.core.app.ActivityCompat

import com.renretix.routing.businesslogic.legacy.entities.GTMTracking

@Deprecated("Used ONLY by Legacy deeplink handler implementation")
class LegacyActivityDeeplinkSetup constructor(
    private val legacyReferrerTrackingHelper: LegacyReferrerTrackingHelper
) {
    var gtmTracking: GTMTracking
        /**
         * Both JvmName annotations give Java callers the accessor names getGTMTracking and
         * setGTMTracking.
         */
        @JvmName("getGTMTracking")
        get() = legacyReferrerTrackingHelper.gtmTracking
        @JvmName("setGTMTracking")
        set(tracking) {
            legacyReferrerTrackingHelper.gtmTracking = tracking
        }

    fun prelollipopReferrer(activity: Activity): Uri? {
        var referrer: Uri? = null
        val intent: Intent = activity.getIntent()
        // Use a referrer
        val referrerIntentParam: Parcelable? =
            intent.getParcelableExtra(Intent.EXTRA_REFERRER)

        // The parcelable referrer extra wins, and the referrer-name string is consulted only when
        // that extra is absent.
        if (referrerIntentParam != null) {
            referrer = referrerIntentParam as Uri?
            // Use a referrer_name
        } else {
            val referrerNameParam: String? =
                intent.getStringExtra(Intent.EXTRA_REFERRER_NAME)
            try {
                // A missing name leaves referrer null, and a ParseException is swallowed, which
                // also leaves it null.
                referrer = referrerNameParam?.let { Uri.parse(it) }
            } catch (ignore: ParseException) {
                // do nothing
            }
        }
        return referrer
    }

    fun trackReferrer(activity: Activity) {
        // ActivityCompat yields null when no referrer can be found, and the helper accepts that.
        val referrer: Uri? = ActivityCompat.getReferrer(activity)
        legacyReferrerTrackingHelper.trackReferrerData(referrer)
    }
}
