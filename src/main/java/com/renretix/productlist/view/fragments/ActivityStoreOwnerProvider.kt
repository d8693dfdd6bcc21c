/*
 * Supplies the hosting activity as the ViewModelStoreOwner for any caller needing an owner
 * function.
 */
package com.renretix.productlist.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        // Must run while the fragment is attached, because a null activity makes this cast throw.
        return fragment.activity as ViewModelStoreOwner
    }
}
