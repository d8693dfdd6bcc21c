/*
 * Builds a GoogleAnalyticsTrackingHelper for Koin by pairing the Google Analytics client reached
 * through the scoped Context with TrackingProperties resolved from the same scope.
 */
package com.renretix.koin

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.renretix.tracking.googleanalytics.GoogleAnalyticsTrackingHelper
import com.renretix.tracking.internal.TrackingProperties
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [GoogleAnalyticsTrackingHelper] instance using {@link Scope#get}.
 *
 * Resolves [Context] and [TrackingProperties] from the scope.
 */
internal object GoogleAnalyticsTrackingHelperDefinition : (Scope, DefinitionParameters) -> GoogleAnalyticsTrackingHelper {
    override fun invoke(scope: Scope, params: DefinitionParameters): GoogleAnalyticsTrackingHelper {
        // GoogleAnalytics.getInstance returns the library's process-wide instance, so the Context
        // serves only to reach it, and helpers built here share one client.
        val googleAnalyticsInstance = GoogleAnalytics.getInstance(scope.get<Context>())
        val trackingProperties = scope.get<TrackingProperties>()
        return GoogleAnalyticsTrackingHelper(googleAnalyticsInstance, trackingProperties)
    }
}
