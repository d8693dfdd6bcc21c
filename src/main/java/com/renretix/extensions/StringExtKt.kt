/*
 * Parses HTML into a Spanned, using the legacy-mode flag on API 24 and above and the deprecated
 * one-argument call below that.
 */
package com.renretix.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

@Suppress("NO_PEDIA_DOC")
fun String.toSpanned(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}
