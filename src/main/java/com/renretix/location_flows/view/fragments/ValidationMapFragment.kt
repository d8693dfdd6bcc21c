/*
 * Declares a plain fragment that meets the ViewModelAccessor contract by overriding its
 * lifecycleOwner property.
 */
package com.renretix.location_flows.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.renretix.baseui.components.mvvm.ViewModelAccessor

class ValidationMapFragment : Fragment(), ViewModelAccessor {
    override val lifecycleOwner: LifecycleOwner
        get() = TODO("Not yet implemented")
}
