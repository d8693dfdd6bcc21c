/*
 * Opens the autocomplete screen for a result: the intent is built from the activity, search title
 * and origin, and the launch goes through the fragment when one is given.
 */
package com.renretix.location_flows.commons

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.renretix.location_flows.view.activities.AutoCompleteActivity

class LocationFlowsImpl: LocationFlows {

    override fun goToAutoCompleteScreen(
        activity: Activity,
        fragment: Fragment?,
        origin: String,
        searchTitle: String,
        requestCode: Int
    ) {
        val autocompleteIntent: Intent = AutoCompleteActivity.createIntent(activity, searchTitle, origin)
        // The fragment's call returns Unit, so the elvis branch runs only when fragment is null;
        // either way the result comes back under the same request code.
        fragment?.startActivityForResult(autocompleteIntent, requestCode) ?: activity.startActivityForResult(autocompleteIntent, requestCode)
    }

}
