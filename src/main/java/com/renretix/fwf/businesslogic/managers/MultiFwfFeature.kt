/*
 * Holds one feature's request options; the Boolean default becomes an FWFFallback of type
 * FROM_VALUE.
 */
package com.renretix.fwf.businesslogic.managers

import com.renretix.models.fwf.FwfResult
import fwfd.com.fwfsdk.model.db.FWFFallback

class MultiFwfFeature(
    defaultValue: Boolean,
    val trackResponse: Boolean,
    val forceRequest: Boolean?,
    val onResponse: ((FwfResult) -> Unit)
) {
    val fallback: FWFFallback = FWFFallback(defaultValue, FWFFallback.FallbackTypes.FROM_VALUE)
}
