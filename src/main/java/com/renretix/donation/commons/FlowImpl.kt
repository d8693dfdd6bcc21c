/*
 * Opens the donation screen for a result with request code 200, using an intent built from the
 * activity and origin.
 */
package com.renretix.donation.commons

import android.app.Activity
import com.renretix.donation.view.activities.MakeDonationActivity

public open class FlowImpl {
    public fun gotoMakeDonation(activity: Activity, origin: String) {
        activity.startActivityForResult(MakeDonationActivity.getIntent(activity, origin), 200)
    }
}
