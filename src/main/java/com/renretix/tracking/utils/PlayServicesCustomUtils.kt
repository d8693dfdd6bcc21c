/*
 * Reports whether Google Play Services is usable for a context; a null context or any non-SUCCESS
 * status yields false.
 */
package com.renretix.tracking.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesCustomUtils {
    internal fun isGooglePlayServicesAvailable(context: Context?) =
        (context?.let {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it) == ConnectionResult.SUCCESS
        } ?: false)
}
