/*
 * Supplies the fragment's host activity as the ViewModelStoreOwner, so view models fetched through
 * it are scoped to the activity.
 */
package com.renretix.shopdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentActivityOwner(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    /**
     * The cast throws if the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}
