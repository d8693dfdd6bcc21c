/*
 * Starts the dependency container with the tracking validation and tracking modules, then hands
 * TrackingManager a Sender and a GoogleAnalyticsTrackingHelper looked up from it.
 */
package com.renretix.tracking.provider

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.googleanalytics.GoogleAnalyticsTrackingHelper
import com.renretix.tracking.injection.trackingModule
import com.renretix.tracking.injection.trackingValidation
import com.renretix.tracking.internal.Sender
import org.koin.android.ext.android.getKoin

class TrackingDI {
    companion object {
        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(listOf(trackingValidation, trackingModule))
            }

            // This call must come after the container start, because both objects come from its
            // root scope.
            TrackingManager.init(
                app.getKoin().rootScope.get<Sender>(),
                app.getKoin().rootScope.get<GoogleAnalyticsTrackingHelper>()
            )
        }
    }
}
