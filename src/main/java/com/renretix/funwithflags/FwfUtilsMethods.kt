/*
 * Reduces a nullable flag result to a Boolean: null counts as disabled, otherwise isEnabled
 * decides.
 */
package com.renretix.funwithflags

import com.renretix.models.fwf.FwfResult

class FwfUtilsMethods {

    companion object {

        @JvmStatic
        fun getFlagValue(fwfResult: FwfResult?): Boolean {
            return fwfResult != null && fwfResult.isEnabled
        }
    }
}
