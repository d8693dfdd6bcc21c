package com.renretix.chat.view.ridercard.viewmodel

import android.content.Context
import com.renretix.chat.R
import com.renretix.chat.businesslogic.handlers.ChatConfigurations

/** The texts the chat shows while it has no rider name or no answer. */
class RiderCardPlaceholder(private val chatConfigurations: ChatConfigurations, private val context: Context) {
    fun riderDefaultName(): String = chatConfigurations.defaultRiderName

    fun waitMessage(): String = context.getString(R.string.chat_wait_message)

    fun channelFrozenMessage(): String = context.getString(R.string.chat_channel_frozen_message)
}
