/*
 * Creates a Google Analytics tracker with a fixed tracking id and reads its "&cid" field as the
 * client id. It caches that id in gClid and saves it through TrackingProperties.
 */
package com.renretix.tracking.googleanalytics

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.renretix.models.extensions.empty
import com.renretix.tracking.internal.TrackingProperties

class GoogleAnalyticsTrackingHelper(
  val googleAnalytics: GoogleAnalytics,
  val trackingProperties: TrackingProperties,
) {

  companion object {
    val GA_DEFAULT_TRACKING_ID: String = "UA-00000000-0"
    val GA_DEFAULT_TRACKING_PARAM: String = "&cid"
  }

  /**
   * Reading this before init() throws UninitializedPropertyAccessException.
   */
  lateinit var tracker: Tracker

  var gClid: String = String.empty()

  /**
   * Returns an empty string until init() has run.
   */
  fun getClientId() = gClid

  fun getGoogleAnalyticsInstance() = googleAnalytics

  fun init() {
    tracker = googleAnalytics.newTracker(GA_DEFAULT_TRACKING_ID)
    tracker.get(GA_DEFAULT_TRACKING_PARAM).apply {
      gClid = this
      trackingProperties.saveGoogleClientId(gClid)
    }
  }
}
