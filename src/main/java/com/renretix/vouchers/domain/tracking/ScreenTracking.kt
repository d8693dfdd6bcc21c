/*
 * Sends a screen_opened analytics event with the screen name and type plus the current user from
 * Session. Any Exception while building or sending is caught and logged under the event name.
 */
package com.renretix.vouchers.domain.tracking

import com.renretix.models.models.Session
import com.renretix.tracking.TrackingManager

class ScreenTracking(private val session: Session) {
    private fun getScreenOpenedInfo(screenName: String, screenType: String): Map<String, Any> =
        hashMapOf<String, Any>().apply {
            put(TAG_SCREEN_NAME, screenName)
            put(TAG_SCREEN_TYPE, screenType)
            put(TAG_SCREEN_BREADCRUMB, "")
            // Logged-in state is derived from the id: 0 gives "false" and any other id, such as
            // 42, gives "true". The raw Long id is stored alongside it.
            put(TAG_USER_LOGGED_ID, (session.userId != 0L).toString())
            put(TAG_USER_ID, session.userId)
        }

    fun sendViewOpenedTracking(screenName: String, screenType: String) {
        try {
            TrackingManager
                .createEvent(SCREEN_OPENED)
                .addProperties(getScreenOpenedInfo(screenName, screenType))
                .send()
        } catch (exception: Exception) {
            TrackingManager.logException(exception, SCREEN_OPENED)
        }
    }

    companion object {
        private const val SCREEN_OPENED = "screen_opened"
        private const val TAG_SCREEN_NAME = "screenName"
        private const val TAG_SCREEN_TYPE = "screenType"
        private const val TAG_SCREEN_BREADCRUMB = "screenBreadCrumb"
        private const val TAG_USER_ID = "userId"
        private const val TAG_USER_LOGGED_ID = "userLoggedIn"
    }
}
