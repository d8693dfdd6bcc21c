/*
 * Converts flag results to Boolean and app models: a null result reads as disabled, and a
 * non-Boolean abtest counts as false.
 */
package com.renretix.fwf.extensions

import com.renretix.fwf.businesslogic.managers.FwfManager.abVariationToBool
import com.renretix.models.fwf.FwfResult
import fwfd.com.fwfsdk.model.db.FWFResult

fun FwfResult?.getFlagValue(): Boolean {
   return this?.isEnabled ?: false
}

fun FWFResult.toFwfResult(featureKey: String): FwfResult {
    val abtestValue = abtest as? Boolean ?: false
    // A Boolean variation is used directly; otherwise loadStringVariation runs and stringVariation
    // goes through abVariationToBool.
    val variationValue = variation as? Boolean ?: (loadStringVariation().run { abVariationToBool(stringVariation) })
    return FwfResult(
        keyName = featureKey,
        variation = stringVariation,
        isAbTest = abtestValue,
        isEnabled = variationValue
    )
}
