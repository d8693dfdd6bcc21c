/*
 * Turns chat push data into a ChatPushData model and a messaging notification. canParse checks for
 * the "sendbird" key. parse then decodes that key's JSON with Gson into a PushMessage and flattens
 * it. getOrder reads the orderId query parameter, through ParameterHelper, from the URL stored
 * under "uri". getNotificationBuilder builds a MessagingStyle notification whose speaker comes
 * from personBuilder.
 */
package com.renretix.chat.data.manager.push

import android.content.Context
import android.graphics.Color

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat

import com.renretix.chat.R
import com.renretix.chat.data.model.backbone.ChatPushData
import com.renretix.chat.data.model.backbone.PushMessage
import com.renretix.chat.data.model.backbone.RecipientData
import com.renretix.chat.data.model.backbone.SenderData
import com.renretix.chat.kotlinextensions.firstWord
import com.renretix.chat.utils.ImageUtils
import com.renretix.commons.util.extensions.toNotNullable
import com.sendbird.android.shadow.com.google.gson.Gson

class PushNotificationHandler(private val parameterHelper: ParameterHelper) {

    /**
     * This is true only for a non-null map that holds the payload key, and parse relies on this
     * check having passed.
     */
    fun canParse(data: Map<String, String>?) = data != null && data.containsKey(SENDBIRD_KEY)

    /**
     * The payload key must be present, because its JSON string is decoded with a fresh Gson
     * instance.
     */
    fun parse(data: Map<String, String>): ChatPushData {
        val pushMessage: PushMessage = Gson().fromJson(data[SENDBIRD_KEY], PushMessage::class.java)

        // Last "-" separated segment of the channel name
        val channelName = pushMessage.channel.name.split("-").lastOrNull().toNotNullable()
        val channelUrl = pushMessage.channel.channelUrl
        val appId = pushMessage.appId
        // Sender and recipient stay null when the payload leaves them out, and personBuilder
        // accepts a null sender.
        val sender = pushMessage.sender?.let {
            SenderData(it.id, it.name, it.profileUrl)
        }
        val recipient = pushMessage.recipient?.let {
            RecipientData(it.id, it.name)
        }
        val pushAlert = pushMessage.pushAlert
        val message = pushMessage.message

        return ChatPushData(channelName, channelUrl, appId, sender, recipient, pushAlert, message)
    }

    fun getOrder(data: Map<String, String>?): String? =
        data?.get(ORDER_KEY)?.let {
            parameterHelper.getParameter(it, ORDER_ID_PARAM)
        }

    fun getNotificationBuilder(context: Context, chatPushData: ChatPushData): NotificationCompat.Builder {
        // The message and setWhen share one timestamp, so both show the same time.
        val time = System.currentTimeMillis()
        val personBuilder: Person = personBuilder(context, chatPushData.sender)

        // setChannelId below replaces this channel id with the push's channel URL.
        return NotificationCompat.Builder(context, PRIMARY_CHANNEL_ID)
            .setSmallIcon(R.drawable.push_icon)
            .setStyle(
                NotificationCompat.MessagingStyle(personBuilder)
                    .addMessage(NotificationCompat.MessagingStyle.Message(chatPushData.message, time, personBuilder))
            )
            .setContentTitle(context.getString(R.string.push_message))
            .setAutoCancel(true)
            .setColor(Color.WHITE)
            .setChannelId(chatPushData.channelUrl)
            .setGroupSummary(true)
            .setWhen(time)
    }

    private fun personBuilder(context: Context, sender: SenderData?): Person {
        // A null sender or a null or empty name falls back to the rider string. Otherwise the name
        // passes through firstWord.
        val name = when {
            sender?.senderName.isNullOrEmpty() -> context.getString(R.string.rider)
            else -> sender?.senderName.firstWord()
        }

        // The profile image is loaded only when showProfileImage is set. A null bitmap falls back
        // to the same default drawable.
        val bitmap = if (sender?.showProfileImage.toNotNullable()) {
            val profileImage = ImageUtils.getImageAsBitmap(context, sender?.profileUrl.toNotNullable())
            when {
                profileImage != null -> IconCompat.createWithAdaptiveBitmap(profileImage)
                else -> IconCompat.createWithResource(context, R.drawable.ic_rider_pic)
            }
        } else {
            IconCompat.createWithResource(context, R.drawable.ic_rider_pic)
        }
        return Person.Builder()
            .setName(name)
            .setIcon(bitmap)
            .setImportant(true)
            .build()
    }

    companion object {
        private const val ORDER_ID_PARAM = "orderId"
        private const val SENDBIRD_KEY = "sendbird"
        private const val ORDER_KEY = "uri"
        private const val PRIMARY_CHANNEL_ID = "primary_notification_channel"
    }
}
