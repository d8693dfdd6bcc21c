/*
 * Collects per-feature flag requests keyed by feature name, plus one callback set by after.
 * Calling get twice for the same name replaces the first entry. features returns the same backing
 * map, so later get calls show up in it.
 */
package com.renretix.fwf.businesslogic.managers

import com.renretix.models.fwf.FwfResult
import kotlin.jvm.JvmOverloads

class MultiFwfBuilder {

    val features: Map<String, MultiFwfFeature>
        get() {
            return featureMap
        }

    var onFinish: () -> Unit = {}
        private set

    private val featureMap = mutableMapOf<String, MultiFwfFeature>()

    fun after(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    @JvmOverloads
    fun get(
        feature: String,
        defaultValue: Boolean = false,
        trackResponse: Boolean = false,
        forceRequest: Boolean? = null,
        onResponse: (FwfResult) -> Unit
    ) {
        featureMap[feature] = MultiFwfFeature(defaultValue, trackResponse, forceRequest, onResponse)
    }
}
