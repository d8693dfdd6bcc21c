/*
 * Builds chat push notifications for payloads the chat controller accepts, with a messaging style,
 * a notification channel per chat channel and optional quick-reply actions. canResolve is the
 * entry check: it validates the payload, caches the parsed ChatPushData and starts a background
 * read of the flag that decides whether reply actions are added. stylingSetup,
 * registerNotificationChannelIfNeeded and showNotification all read that cached data, so they
 * depend on canResolve having stored it for the same message. Tapping the notification opens the
 * chat screen for the parsed order and channel through a back stack.
 */
package com.renretix.chat.businesslogic.notifactions

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.graphics.drawable.IconCompat

import com.renretix.chat.R
import com.renretix.chat.commons.ChatProvider
import com.renretix.chat.commons.Constants
import com.renretix.chat.data.manager.ChatController
import com.renretix.chat.data.manager.push.PushNotificationHandler
import com.renretix.chat.data.model.backbone.ChatPushData
import com.renretix.chat.data.model.backbone.SenderData
import com.renretix.chat.data.model.domain.ChannelInfo
import com.renretix.chat.data.model.domain.WrapperInfo
import com.renretix.chat.kotlinextensions.firstWord
import com.renretix.chat.kotlinextensions.launchIO
import com.renretix.chat.services.repositories.flag.FlagsRepository
import com.renretix.chat.utils.ImageUtils
import com.renretix.chat.utils.NotificationUtils
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.notifications.businesslogic.entities.NotificationMessage
import com.renretix.notifications.businesslogic.helpers.NotificationBuilder

import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

/** Sendbird Notification Builder **/
class SendBirdNotificationBuilder(
    context: Context,
    appProperties: AppProperties
) : NotificationBuilder(context, appProperties), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so these definitions must be registered before any
     * of them is touched.
     */
    private val chatController: ChatController by inject()
    private val chatProvider: ChatProvider by inject()
    private val flagsRepository: FlagsRepository by inject()
    private val pushNotificationHandler: PushNotificationHandler by inject()

    /**
     * Parsed payload cached by canResolve for the last valid message. The channel id, notification
     * tag, sender and message text are read from here. A rejected message leaves the earlier value
     * in place.
     */
    private var chatPushData: ChatPushData? = null
    /**
     * Built by stylingSetup and passed to NotificationUtils in getNotificationBuilder. It is null
     * until stylingSetup runs.
     */
    private var styling: NotificationCompat.MessagingStyle? = null
    /**
     * Decides whether the reply, OK and clap actions are added. It starts true and is overwritten
     * by an asynchronous flag read in canResolve, so a notification built before that read
     * finishes uses the previous value.
     */
    private var requestResponse = true

    companion object {
        private const val ORIGIN_CHAT = "chat"
        private const val PRIMARY_CHANNEL_ID = "primary_notification_channel"
        private const val SENDBIRD_KEY = "sendbird"
    }

    /**
     * The name is the sender's first word, or the generic rider string when the name is null or
     * empty. The profile image is loaded only when showProfileImage is set, and the bundled rider
     * icon is used when loading yields null.
     */
    private fun personBuilder(context: Context, sender: SenderData?): Person {
        val riderName = if (sender?.senderName.isNullOrEmpty()) context.getString(
            R.string.rider) else sender?.senderName.firstWord()

        val icon = when (sender?.showProfileImage.toNotNullable()) {
            true -> ImageUtils.getImageAsBitmap(context, sender?.profileUrl.toNotNullable())?.let {
                IconCompat.createWithAdaptiveBitmap(it)
            } ?: IconCompat.createWithResource(context, R.drawable.ic_rider_pic)
            false -> IconCompat.createWithResource(context, R.drawable.ic_rider_pic)
        }
        return Person.Builder().setName(riderName).setIcon(icon).setImportant(true).build()
    }

    /**
     * Parses the payload again, records the order id on the shared ChatProvider, and asks
     * ChatController for the chat intent built from that order id and the channel URL.
     */
    override fun buildNotificationIntent(data: Map<String, String>, jsonObject: JSONObject): Intent {
        val parsed = pushNotificationHandler.parse(data)
        chatProvider.orderId = parsed.orderId.toLong()

        return chatController.showChat(context, WrapperInfo(
            parsed.orderId.toLong(),
            null,
            ChannelInfo(parsed.channelUrl),
            null,
            false,
            "fromPush"
        )).apply {
            // Assignment replaces any flags showChat set rather than adding to them, leaving only
            // SINGLE_TOP.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }

    override fun buildPendingIntent(data: Map<String, String>, jsonObject: JSONObject): PendingIntent? {
        // The chat intent is added with its parent stack, so Back moves through the declared
        // parent activities.
        return TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(buildNotificationIntent(data, jsonObject))
            // The request code is derived from the push data, so pushes with different data get
            // separate PendingIntents and keep their own extras.
            getPendingIntent(
                data.hashCode(),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // FLAG_IMMUTABLE only exists from API 23, so older versions pass just
                    // UPDATE_CURRENT.
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        }
    }

    override fun canResolve(message: NotificationMessage?): Boolean {
        launchIO { requestResponse = flagsRepository.isChatNotificationsInteractionEnabled() }
        // Returns false for a null message or null data. The parsed data is cached only when the
        // payload is valid.
        return message?.data?.let {
            chatController.isValidPushMessage(it)
                .apply { if (this) chatPushData = pushNotificationHandler.parse(it) }
        } ?: false
    }

    override fun getNotificationBuilder(
        map: Map<String, String>,
        data: JSONObject
    ): NotificationCompat.Builder? {
        // Parses the map afresh with the controller rather than using the cached chatPushData.
        val pushData = chatController.parsePushMessage(map)
        val notificationBuilder = NotificationUtils.getNotificationBuilder(
            context, pushData, styling, PRIMARY_CHANNEL_ID, notificationTime
        )

        return when (requestResponse) {
            true -> {
                // Text typed into the reply field is returned under this key in the RemoteInput
                // results.
                val remoteInput = RemoteInput.Builder("KEY_TEXT_REPLY")
                    .setLabel(context.getString(R.string.message_placeholder))
                    .build()
                val responseIntent = NotificationUtils.getNotificationIntent(
                    context, "REPLY_ACTION", pushData
                )
                val okIntent = NotificationUtils.getNotificationIntent(
                    context, "DIRECT_OK_MESSAGE", pushData
                )
                val clapIntent = NotificationUtils.getNotificationIntent(
                    context, "DIRECT_CLAP_MESSAGE", pushData
                )

                val responsePendingIntent = NotificationUtils.getNotificationPendingIntent(
                    context, Constants.NOTIFICATION_ID, responseIntent
                )
                val okPendingIntent = NotificationUtils.getNotificationPendingIntent(
                    context, Constants.NOTIFICATION_ID_1, okIntent
                )
                val clapPendingIntent = NotificationUtils.getNotificationPendingIntent(
                    context, Constants.NOTIFICATION_ID_2, clapIntent
                )

                val responseAction = NotificationUtils.getNotificationAction(
                    responsePendingIntent,
                    remoteInput,
                    context.getString(R.string.message_response)
                )
                // Each label is a single emoji built from a code point. Character.toChars yields a
                // surrogate pair for code points above U+FFFF.
                val okAction = NotificationUtils.getNotificationAction(
                    okPendingIntent, null, String(Character.toChars(Constants.UNICODE_OK))
                )
                val clapAction = NotificationUtils.getNotificationAction(
                    clapPendingIntent, null, String(Character.toChars(Constants.UNICODE_CLAP))
                )

                // The order of addAction calls sets the button order: OK, clap, then reply.
                // Auto-cancel dismisses the notification when its body is tapped.
                notificationBuilder
                    .addAction(okAction)
                    .addAction(clapAction)
                    .addAction(responseAction)
                    .setAutoCancel(true)
                    .run {
                        setContentIntent(buildPendingIntent(map, data))
                        this
                    }
            }
            // Without the flag, only the content intent is attached: there are no actions and no
            // auto-cancel.
            false -> notificationBuilder.setContentIntent(buildPendingIntent(map, data))
        }
    }

    override fun registerNotificationChannelIfNeeded(data: JSONObject) {
        // Creates one channel per chat channel URL, which serves as both id and display name, at
        // high importance. Creating a channel whose id already exists is allowed and keeps the
        // user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                chatPushData?.channelUrl, chatPushData?.channelUrl, NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
            }.also { notificationManager.createNotificationChannel(it) }
        }
    }

    override fun showNotification(notification: Notification, jsonObject: JSONObject) {
        // The tag is the channel URL and the id comes from View.generateViewId, so each push posts
        // a new notification instead of replacing the previous one for the same chat.
        notificationManager.notify(
            chatPushData?.channelUrl.toNotNullable(), View.generateViewId(), notification
        )
    }

    override fun extraKey(): String = SENDBIRD_KEY

    override fun stylingSetup(data: JSONObject) {
        // getNotificationBuilder reads styling, so this must run first for the message to appear
        // in the messaging style with its sender and time.
        val rider = personBuilder(context, chatPushData?.sender)
        styling = NotificationCompat.MessagingStyle(rider).addMessage(
            NotificationCompat.MessagingStyle.Message(
                chatPushData?.message.toNotNullable(), notificationTime, rider
            )
        )
    }
}
