/*
 * Null-safe FwfUtil flag reads that fall back to false.
 */
package com.renretix.models.extensions

import com.renretix.models.models.utils.FwfUtil

fun FwfUtil?.isEnable() = this?.fwfResult?.isEnabled ?: false

fun FwfUtil?.trackState() = this?.trackingState ?: false
