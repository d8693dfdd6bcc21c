/*
 * Pairs link text, given as a resource id, with an optional url and a callback that receives an
 * Activity.
 */
package com.renretix.checkout.view.uimodels

import android.app.Activity
import androidx.annotation.StringRes

class ClickableString(
    @StringRes var clickableText: Int,
    var url: String?,
    var action: (Activity) -> Unit
)
