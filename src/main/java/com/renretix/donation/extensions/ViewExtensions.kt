/*
 * Sets one click listener, or null, on every view a constraint Group references.
 */
package com.renretix.donation.extensions

import android.view.View
import androidx.constraintlayout.widget.Group

internal fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}
