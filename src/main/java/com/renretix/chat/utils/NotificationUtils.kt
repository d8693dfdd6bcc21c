/*
 * Builds the parts of a chat push notification: the notification builder, an action button, and
 * the broadcast intent aimed at PushDirectReplyHandler. The helpers chain by type:
 * getNotificationIntent's result is what getNotificationPendingIntent wraps, and that
 * PendingIntent is what getNotificationAction takes.
 */
package com.renretix.chat.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.renretix.chat.R
import com.renretix.chat.data.manager.push.PushDirectReplyHandler
import com.renretix.chat.data.model.backbone.ChatPushData
import com.renretix.models.extensions.isNull

object NotificationUtils {

  internal fun getNotificationAction(intent: PendingIntent, remoteInput: RemoteInput?, message: String): NotificationCompat.Action {
    return NotificationCompat.Action.Builder(R.drawable.info_icon, message, intent).run {
      // Without a RemoteInput the action is a plain button; with one, it offers an inline text
      // reply.
      if (remoteInput.isNull()) {
        build()
      } else {
        addRemoteInput(remoteInput).build()
      }
    }
  }

  internal fun getNotificationBuilder(
    context: Context,
    chatPushData: ChatPushData,
    styling: NotificationCompat.MessagingStyle?,
    channelId: String,
    notificationTime: Long,
  ): NotificationCompat.Builder {
    return NotificationCompat.Builder(context, channelId)
      .setSmallIcon(R.drawable.push_icon)
      .setStyle(styling)
      .setContentTitle(context.getString(R.string.push_message))
      .setAutoCancel(true)
      .setColor(Color.WHITE)
      .setChannelId(chatPushData.channelUrl)
      .setGroupSummary(true)
      .setWhen(notificationTime)
  }

  internal fun getNotificationIntent(context: Context, action: String, chatPushData: ChatPushData): Intent =
    Intent(context, PushDirectReplyHandler::class.java).apply {
      setAction(action)
      // Any receiver of this broadcast must read the app and order ids under these exact extra
      // keys.
      putExtra("APP_ID", chatPushData.appId)
      putExtra("ORDER_ID", chatPushData.orderId)
    }

  internal fun getNotificationPendingIntent(context: Context, notificationId: Int, intent: Intent): PendingIntent =
    PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
}
