/*
 * Tracking contract for the challenges screens: one method per event, each taking either a
 * tracking data object or plain strings such as ids, types and screen names.
 */
package com.renretix.challenges.infrastructure.trackings

import com.renretix.challenges.infrastructure.trackings.data.ChallengeTracking
import com.renretix.challenges.infrastructure.trackings.data.PlayFailedTracking
import com.renretix.challenges.infrastructure.trackings.data.PlayGameTracking

interface ChallengesTracker {
    /**
     * A challenge result is reported in two calls, create and send, both taking a
     * PlayGameTracking.
     */
    fun createTrackingChallengeResult(playGameTracking: PlayGameTracking)

    fun sendTrackingChallengeResult(playGameTracking: PlayGameTracking)

    fun trackingChallengePlayed(playGameTracking: PlayGameTracking)

    fun trackingChallengeTermsShown(challengeId: String)

    fun trackingChallengesFailed(playFailedTracking: PlayFailedTracking)

    fun trackingChallengesLoaded(challengeTracking: ChallengeTracking)

    fun trackingShowMOVToast(toastType: String, origin: String)

    fun trackingWidgetClicked(widgetType: String, screenName: String)

    fun trackingWidgetShown(widgetType: String, screenName: String)
}
