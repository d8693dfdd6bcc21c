package com.renretix.fwf.businesslogic.executor

import com.renretix.fwf.businesslogic.entities.FwfFeature
import com.renretix.fwf.businesslogic.managers.MultiFwfBuilder
import com.renretix.models.fwf.FwfResult

/**
 * Entry points for reading feature flags, one at a time or as a batch, with results delivered
 * through callbacks.
 */
interface FwfExecutor {
    /**
     * A call like getFeature(name) { } resolves to this overload, because Kotlin prefers the
     * candidate that needs no default arguments.
     */
    fun getFeature(feature: String, onResponse: (FwfResult) -> Unit)
    fun getFeature(feature: String, defaultValue: Boolean = false, onResponse: (FwfResult) -> Unit)
    fun getFeature(feature: String, defaultValue: Boolean = false, trackResponse: Boolean = false, onResponse: (FwfResult) -> Unit)
    /**
     * A null forceRequest lets the implementation decide whether to force the request.
     */
    fun getFeature(feature: String, defaultValue: Boolean = false, trackResponse: Boolean = false, forceRequest: Boolean? = null, onResponse: (FwfResult) -> Unit)

    /**
     * Fetches feature flags for all registered features in the builder without forcing the request.
     * Features that set their own forceRequest are fetched in a separate request using it.
     */
    fun getFeatures(onBuild: MultiFwfBuilder.() -> Unit)

    /**
     * Fetches feature flags for all registered features in the builder.
     * When [forceRequest] is null, the app's debug property decides.
     * Features can provide their own forceRequest to override the global [forceRequest].
     */
    fun getFeatures(forceRequest: Boolean? = null, onBuild: MultiFwfBuilder.() -> Unit)

    /**
     * Results come back in one map keyed by feature name.
     */
    @Deprecated(message = "use fun getFeatures")
    fun getListFeatures(featureKey: List<FwfFeature>, responseValue: (HashMap<String, FwfResult>) -> Unit)

    @Deprecated(message = "use fun getFeatures")
    fun getListFeatures(featureKey: List<FwfFeature>, forceRequest: Boolean? = null, responseValue: (HashMap<String, FwfResult>) -> Unit)
}
