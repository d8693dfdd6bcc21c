/*
 * Forwards bottom-sheet events to an optional view model. Every slide offset is passed on, but
 * only the collapsed and expanded states are tracked.
 */
package com.renretix.orderstatus.businesslogic.handlers.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel

class OrderStatusBottomSheetCallbackImpl : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * This stays null until a caller assigns it, and while it is null each callback is dropped by
     * the safe calls.
     */
    var viewModel: OrderStatusViewModel? = null

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        viewModel?.onSheetSlide(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                viewModel?.trackCollapsedState()
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                viewModel?.trackExpandedState()
            }
            else -> {
                // Nothing to do here
            }
        }
    }
}
