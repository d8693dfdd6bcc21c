/*
 * Turns notification action broadcasts into a chat reply for the order named in the intent.
 * onReceive picks the reply text, sets the chat API key from the push's app id, starts chat,
 * connects to the order with that reply and clears the notifications. Both dependencies come from
 * Koin lazily, on first use.
 */
package com.renretix.chat.data.manager.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput

import com.renretix.chat.businesslogic.handlers.ChatConfigurations
import com.renretix.chat.commons.Constants
import com.renretix.chat.data.manager.ChatInitializer
import com.renretix.chat.view.chat.viewmodel.UserChatViewModel
import com.renretix.models.extensions.empty

import org.koin.core.KoinComponent
import org.koin.core.get

class PushDirectReplyHandler : KoinComponent, BroadcastReceiver() {
    private val userChatViewModel: UserChatViewModel by lazy { get<UserChatViewModel>() }
    private val chatConfigurations: ChatConfigurations by lazy { get<ChatConfigurations>() }

    /**
     * Reads the text typed into the notification's inline reply field under the KEY_TEXT_REPLY
     * key.
     */
    private fun replyMessage(intent: Intent) =
        RemoteInput.getResultsFromIntent(intent)?.getCharSequence("KEY_TEXT_REPLY").toString()

    override fun onReceive(context: Context?, intent: Intent?) {
        var reply = String.empty()
        intent?.apply {
            val action = this.action
            // Any other action falls through to the clap character, so every intent gets a reply.
            reply = when (action) {
                "REPLY_ACTION" -> replyMessage(this)
                "DIRECT_OK_MESSAGE" -> String(Character.toChars(Constants.UNICODE_OK))
                else -> String(Character.toChars(Constants.UNICODE_CLAP))
            }

            context?.let { receiverContext ->
                val appId = getStringExtra("APP_ID")
                // The order id extra must be a decimal string, because toLong throws
                // NumberFormatException otherwise.
                val orderId = getStringExtra("ORDER_ID").toLong()
                // The API key is set before init so that the initializer uses the app id this push
                // carried.
                chatConfigurations.chatApiKey = appId
                ChatInitializer(chatConfigurations, receiverContext).init()
                userChatViewModel.connectByOrderInfo(orderId, reply)
                NotificationManagerCompat.from(receiverContext).cancelAll()
            }
        }
    }
}
