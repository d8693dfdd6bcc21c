/*
 * Pairs a push-data key with the view or drawable resource it sets.
 */
package com.renretix.notifications.businesslogic.helpers

data class NotificationSetupProperty(
    val key: String,
    val resource: Int
)
