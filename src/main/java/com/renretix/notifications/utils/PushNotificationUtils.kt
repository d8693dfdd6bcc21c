/*
 * Reports whether push notifications are enabled, using the given Context.
 */
package com.renretix.notifications.utils

import android.content.Context

interface PushNotificationUtils {
    fun isPushNotificationEnable(context: Context): Boolean
}
