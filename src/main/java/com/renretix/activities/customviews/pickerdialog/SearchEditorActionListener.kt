/*
 * Consumes the keyboard search action and does nothing more with it, while returning false for any
 * other action so the default handling still runs.
 */
package com.renretix.activities.customviews.pickerdialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

internal object SearchEditorActionListener : OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        return actionId == EditorInfo.IME_ACTION_SEARCH
    }
}
