/*
 * Attribute keys for challenge tracking; attrName holds the exact camelCase key, so renaming a
 * constant doesn't change its key.
 */
package com.renretix.challenges.infrastructure.trackings.attrs

enum class ChallengeTrackingAttrs(val attrName: String) {
    CHALLENGE_ID("challengeId"),
    ATTEMPT_POSITION("attemptPosition"),
    PLAY_NUMBER("playNumber"),
    CHALLENGE_RESULT("challengeResult"),
    CHALLENGE_STATUS("challengeStatus"),
    ERROR_MESSAGE("errorMessage"),
    ORIGIN("origin"),
    ATTEMPTS("attempts"),
    SCREEN_NAME("screenName"),
    TOAST_TYPE("toastType"),
    WIDGET_TYPE("widgetType")
}
