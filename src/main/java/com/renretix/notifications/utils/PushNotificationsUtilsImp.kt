/*
 * Reports whether the user allows notifications for this app, using the system check for the given
 * context.
 */
package com.renretix.notifications.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class PushNotificationsUtilsImp: PushNotificationUtils {
    override fun isPushNotificationEnable(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
