/*
 * Sends challenge analytics events through TrackingManager, each method building one named event
 * and attaching properties taken from its arguments or from a tracking object. Most methods
 * create, fill and send their event in one chain. The challenge-result event is split in two:
 * createTrackingChallengeResult opens it with id, attempt position and play number without sending
 * it, and sendTrackingChallengeResult later fetches it by the same event name, adds result, play
 * number and status, and sends it. The create call therefore has to come before the send call, and
 * the two methods share the event only through TrackingManager's lookup by name.
 */
package com.renretix.challenges.infrastructure.trackings

import com.renretix.challenges.infrastructure.trackings.attrs.ChallengeTrackingAttrs
import com.renretix.challenges.infrastructure.trackings.attrs.ChallengeTrackingEvents
import com.renretix.challenges.infrastructure.trackings.data.ChallengeTracking
import com.renretix.challenges.infrastructure.trackings.data.PlayFailedTracking
import com.renretix.challenges.infrastructure.trackings.data.PlayGameTracking
import com.renretix.tracking.TrackingManager

class ChallengesTrackerImpl : ChallengesTracker {

    /**
     * Leaves the event unsent so that sendTrackingChallengeResult can fetch it by the same event
     * name and finish it.
     */
    override fun createTrackingChallengeResult(playGameTracking: PlayGameTracking) {
        TrackingManager.createEvent(ChallengeTrackingEvents.CHALLENGE_RESULT_EVENT.eventName)
                .addProperty(ChallengeTrackingAttrs.CHALLENGE_ID.attrName, playGameTracking.challengeId)
                .addProperty(ChallengeTrackingAttrs.ATTEMPT_POSITION.attrName, playGameTracking.attemptPosition)
                .addProperty(ChallengeTrackingAttrs.PLAY_NUMBER.attrName, playGameTracking.calculatePlayNumber())
    }

    /**
     * PLAY_NUMBER is added again here from the object passed in, so it is recomputed from
     * optionsStatus as it stands at send time.
     */
    override fun sendTrackingChallengeResult(playGameTracking: PlayGameTracking) {
        // completes the event started in createTrackingChallengeResult
        TrackingManager.getEvent(ChallengeTrackingEvents.CHALLENGE_RESULT_EVENT.eventName)
                .addProperty(ChallengeTrackingAttrs.CHALLENGE_RESULT.attrName, playGameTracking.challengeResult)
                .addProperty(ChallengeTrackingAttrs.PLAY_NUMBER.attrName, playGameTracking.calculatePlayNumber())
                .addProperty(ChallengeTrackingAttrs.CHALLENGE_STATUS.attrName, playGameTracking.challengeStatus)
                .send()
    }

    /**
     * Carries the same three properties as the opening half of the result event, but creates and
     * sends the event in one call.
     */
    override fun trackingChallengePlayed(playGameTracking: PlayGameTracking) {
        TrackingManager.createEvent(ChallengeTrackingEvents.CHALLENGE_PLAYED_EVENT.eventName)
                .addProperty(ChallengeTrackingAttrs.CHALLENGE_ID.attrName, playGameTracking.challengeId)
                .addProperty(ChallengeTrackingAttrs.PLAY_NUMBER.attrName, playGameTracking.calculatePlayNumber())
                .addProperty(ChallengeTrackingAttrs.ATTEMPT_POSITION.attrName, playGameTracking.attemptPosition)
                .send()
    }

    /**
     * Only the challenge id is attached to this event.
     */
    override fun trackingChallengeTermsShown(challengeId: String) {
        TrackingManager.createEvent(ChallengeTrackingEvents.CHALLENGE_TERMS_SHOWN_EVENT.eventName)
                .addProperty(ChallengeTrackingAttrs.CHALLENGE_ID.attrName, challengeId)
                .send()
    }

    /**
     * Records a failed play with its error message and origin, each passed through as given.
     */
    override fun trackingChallengesFailed(playFailedTracking: PlayFailedTracking) {
        TrackingManager.createEvent(ChallengeTrackingEvents.CHALLENGE_FAILED_EVENT.eventName)
                .addProperty(ChallengeTrackingAttrs.CHALLENGE_ID.attrName, playFailedTracking.challengeId)
                .addProperty(ChallengeTrackingAttrs.ERROR_MESSAGE.attrName, playFailedTracking.errorMessage)
                .addProperty(ChallengeTrackingAttrs.ORIGIN.attrName, playFailedTracking.origin)
                .send()
    }

    /**
     * attempts goes out as an Int, and the other three attributes as strings.
     */
    override fun trackingChallengesLoaded(challengeTracking: ChallengeTracking) {
        TrackingManager.createEvent(ChallengeTrackingEvents.CHALLENGES_LOADED_EVENT.eventName)
                .addProperty(ChallengeTrackingAttrs.CHALLENGE_ID.attrName, challengeTracking.challengeId)
                .addProperty(ChallengeTrackingAttrs.CHALLENGE_STATUS.attrName, challengeTracking.challengeStatus)
                .addProperty(ChallengeTrackingAttrs.ATTEMPTS.attrName, challengeTracking.attempts)
                .addProperty(ChallengeTrackingAttrs.ORIGIN.attrName, challengeTracking.origin)
                .send()
    }

    /**
     * origin is stored under the SCREEN_NAME attribute, not under ORIGIN.
     */
    override fun trackingShowMOVToast(toastType: String, origin: String) {
        TrackingManager.createEvent(ChallengeTrackingEvents.TOAST_SHOWN.eventName)
                .addProperty(ChallengeTrackingAttrs.SCREEN_NAME.attrName, origin)
                .addProperty(ChallengeTrackingAttrs.TOAST_TYPE.attrName, toastType)
                .send()
    }

    /**
     * Differs from trackingWidgetShown only in the event name.
     */
    override fun trackingWidgetClicked(widgetType: String, screenName: String) {
        TrackingManager.createEvent(ChallengeTrackingEvents.WIDGET_CLICKED_EVENT.eventName)
                .addProperty(ChallengeTrackingAttrs.WIDGET_TYPE.attrName, widgetType)
                .addProperty(ChallengeTrackingAttrs.SCREEN_NAME.attrName, screenName)
                .send()
    }

    /**
     * Sends the same two properties as trackingWidgetClicked, under the widget-shown event.
     */
    override fun trackingWidgetShown(widgetType: String, screenName: String) {
        TrackingManager.createEvent(ChallengeTrackingEvents.WIDGET_SHOWN_EVENT.eventName)
                .addProperty(ChallengeTrackingAttrs.WIDGET_TYPE.attrName, widgetType)
                .addProperty(ChallengeTrackingAttrs.SCREEN_NAME.attrName, screenName)
                .send()
    }
}
