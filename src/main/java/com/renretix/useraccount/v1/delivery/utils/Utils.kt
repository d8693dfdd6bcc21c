/*
 * Text and platform helpers: a clickable link span that is underlined, drawn in a given colour and
 * runs a callback, and a fixed mapping from AppPlatform to a name.
 */
package com.renretix.useraccount.v1.delivery.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.renretix.commons.properties.AppPlatform

fun createLink(linkColor: Int, action: () -> Unit) =
    object : ClickableSpan() {
        override fun onClick(view: View) {
            // The action runs when the link is clicked
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = linkColor
            ds.isUnderlineText = true
        }
    }

/**
 * The when has no else branch, so a new AppPlatform value must be mapped here before this
 * compiles.
 */
fun getPlatformName(appPlatform: AppPlatform) =
    when (appPlatform) {
        AppPlatform.PEYA -> "renretix"
        AppPlatform.DOMI -> "domicilios"
        AppPlatform.APP24 -> "appetito24"
    }
