/*
 * Extension helpers for TextView: one shows the given text or hides the view when the text is null
 * or empty, and one applies a text appearance style on any API level.
 */
package com.renretix.orderui.view.extensions

import android.os.Build
import android.widget.TextView
import androidx.annotation.StyleRes
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible

fun TextView.handleTextAndVisibility(text: String?) {
    if (text.isNullOrEmpty()) {
        setGone()
    } else {
        this.text = text
        setVisible()
    }
}

fun TextView.setStyle(@StyleRes style: Int) {
    // setTextAppearance(int) is only available from API 23 (M); older versions need the overload
    // that takes a Context.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.setTextAppearance(style)
    } else {
        this.setTextAppearance(this.context, style)
    }
}
