/*
 * Starts the SendBird SDK with the configured API key and the given context, only when init() is
 * called.
 */
package com.renretix.chat.data.manager

import android.content.Context
import com.renretix.chat.businesslogic.handlers.ChatConfigurations
import com.sendbird.android.SendBird

internal class ChatInitializer(private val chatConfiguration: ChatConfigurations,
                               private val context: Context) {

    fun init() {
        SendBird.init(chatConfiguration.chatApiKey, context)
    }
}
