/*
 * Swaps the shown fragment by passing this manager, the fragment, the module's fragment_container
 * id and true to ActivityUtils.addFragmentToActivity.
 */
package com.renretix.useraccount.v2.delivery.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.useraccount.R

internal fun FragmentManager.replaceFragment(fragment: Fragment) {
    ActivityUtils.addFragmentToActivity(
        this,
        fragment,
        R.id.fragment_container,
        true
    )
}
