/*
 * Treats touches on a text input's right-hand compound drawable as clicks, calling onClick with
 * the target when the finger lifts.
 */
package com.renretix.auth

import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText

private class RightDrawableTouchListener(private val target: TextInputEditText, private val onClick: (TextInputEditText) -> Unit) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (view is TextInputEditText) {
            // Touch falls within the right compound drawable area.
            if (event.x >= view.width - view.totalPaddingRight) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClick(target)
                }
                // Consumes all events in that area, including the down, so the field's own touch
                // handling never sees them.
                return true
            }
        }
        return false
    }
}
