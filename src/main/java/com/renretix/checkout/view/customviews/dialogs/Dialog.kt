/*
 * Null-tolerant Bundle helpers: a null bundle contains no keys, and missing string values come
 * back empty.
 */
package com.renretix.checkout.view.customviews.dialogs

import android.os.Bundle
import com.renretix.models.extensions.empty

fun Bundle?.containsKeys(vararg keys: String): Boolean = this?.keySet()?.containsAll(keys.toList()) ?: false

fun Bundle?.getString(key: String): String = this?.getString(key, String.empty()) ?: String.empty()
