/*
 * Deletes the system notification channel whose id matches the given channel id.
 */
package com.renretix.chat.data.usecase.chat

import android.app.NotificationManager
import android.content.Context
import android.os.Build

internal class RemoveNotificationsImpl(private val context: Context) : RemoveNotifications {

    override fun remove(channelId: String) {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O (API 26), so on older versions nothing
        // is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(channelId)
        }
    }
}
