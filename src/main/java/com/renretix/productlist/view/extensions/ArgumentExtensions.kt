/*
 * Reports whether a Bundle holds every key in a list.
 */
package com.renretix.productlist.view.extensions

import android.os.Bundle

internal fun Bundle.hasExtraRequired(extraRequired: List<String>): Boolean {
    extraRequired.forEach {
        // Stops at the first missing key; an empty list passes and yields true.
        if (!containsKey(it)) return false
    }
    return true
}
