/*
 * Sends app rating prompt events through BaseGTMHandler.pushData. Each event is a fresh map keyed
 * by origin plus one field specific to that event.
 */
package com.renretix.app.rating

import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler
import com.renretix.tracking.core.Events

object AppRatingGTMHandler : BaseGTMHandler() {

    fun trackAppRatingPromptBadReview(origin: String, action: String, feedback: String = "") {
        val properties = mutableMapOf<String, Any?>()
        properties["origin"] = origin
        properties["action"] = action
        // Only the length of the feedback is sent, never its text. The default empty string gives
        // 0.
        properties["textLen"] = feedback.length
        pushData(properties, Events.APP_RATING_PROMPT_BAD_REVIEW)
    }

    fun trackAppRatingPromptClosed(origin: String, action: String) {
        val properties = mutableMapOf<String, Any?>()
        properties["origin"] = origin
        // The closed and store-redirect events store the action under the key button, while the
        // bad-review event uses the key action.
        properties["button"] = action
        pushData(properties, Events.APP_RATING_PROMPT_CLOSED)
    }

    fun trackAppRatingPromptLoaded(origin: String) {
        val properties = mutableMapOf<String, Any?>()
        properties["origin"] = origin
        pushData(properties, Events.APP_RATING_PROMPT_LOADED)
    }

    fun trackAppRatingPromptStoreRedirect(origin: String, action: String) {
        val properties = mutableMapOf<String, Any?>()
        properties["origin"] = origin
        properties["button"] = action
        pushData(properties, Events.APP_RATING_PROMPT_STORE_REDIRECT)
    }
}
