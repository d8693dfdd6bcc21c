/*
 * Holds shared mutable flags and an optional FwfResult in one singleton that any caller can read
 * or reset.
 */
package com.renretix.ncr.joker.utils

import com.renretix.models.fwf.FwfResult

object JokerFlagState {

    var isNewText: Boolean = false
    var isNewTiers: Boolean = false
    var removeExit: FwfResult? = null
}
