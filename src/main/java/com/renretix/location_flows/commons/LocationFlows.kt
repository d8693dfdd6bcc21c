/*
 * Contract for launching the autocomplete search screen for a result, optionally on behalf of a
 * fragment.
 */
package com.renretix.location_flows.commons

import android.app.Activity
import androidx.fragment.app.Fragment

interface LocationFlows {

    fun goToAutoCompleteScreen(activity: Activity, fragment: Fragment? = null, origin: String, searchTitle: String, requestCode: Int)

}
