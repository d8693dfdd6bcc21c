/*
 * Deferred task that shows the courier tooltip anchored to the fragment's verticals container,
 * then dismisses the blocking overlay and adds one to the stored count of times shown.
 */
package com.renretix.shoplist.ui.fragment

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.renretix.R
import com.renretix.baseui.components.layouts.BlockingOverlay
import com.renretix.home.enums.HomeTypeUI
import com.renretix.utils.Preferences

internal class LauncherTooltipRunnable(
    private val fragmentActivity: FragmentActivity?,
    private val blockingOverlay: BlockingOverlay,
    private val fragment: LauncherFragment,
    private val homeType: HomeTypeUI,
    private val verticalsQuantity: Int,
    private val isGenericText: Boolean
) : Runnable {
    override fun run() {
        // If the view is gone or lacks the container, no tooltip appears, but the overlay still
        // closes and the count still rises; checkNotNull throws when the activity is null.
        fragment.view?.findViewById<View>(R.id.verticals_flexbox)?.let { tooltipView ->
            fragment.createTooltipForCourier(checkNotNull(fragmentActivity), tooltipView, isGenericText)
        }
        blockingOverlay.dismiss()
        Preferences.courierInfoTimesShown++
    }
}
