/*
 * Touch handler for a see-through overlay above the launcher activity. On the first finger-down it
 * records a tap as the close reason and collapses the banner bottom sheet, if one exists. It also
 * resets the overlay background to transparent.
 */
package com.renretix.shoplist.ui.activity

import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renretix.baseui.utils.view.BottomSheetUserActions
import com.renretix.shoplist.R

internal class TransparentViewTouchListener(private val transparentView: View,
                                            private val activity: BaseLauncherActivity) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            activity.bottomSheetCloseAction = BottomSheetUserActions.TAP
            activity.bannerBSBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            transparentView.setBackgroundColor(ContextCompat.getColor(transparentView.context, R.color.transparent))
        }
        // True is returned for every event, not only ACTION_DOWN, so the overlay consumes all
        // touches and views beneath it get none.
        return true
    }
}
