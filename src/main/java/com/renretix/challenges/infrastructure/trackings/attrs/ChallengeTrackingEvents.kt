/*
 * Event names for challenge tracking, kept in eventName: the five challenge events use snake_case,
 * while the toast and widget ones use dotted names.
 */
package com.renretix.challenges.infrastructure.trackings.attrs

enum class ChallengeTrackingEvents(val eventName: String) {
    CHALLENGE_RESULT_EVENT("challenge_result"),
    CHALLENGE_PLAYED_EVENT("challenge_played"),
    CHALLENGE_TERMS_SHOWN_EVENT("challenge_terms_shown"),
    CHALLENGE_FAILED_EVENT("challenge_failed"),
    CHALLENGES_LOADED_EVENT("challenges_loaded"),
    TOAST_SHOWN("toast.shown"),
    WIDGET_CLICKED_EVENT("widget.clicked"),
    WIDGET_SHOWN_EVENT("widget.shown")
}
