/*
 * Removes the notifications of the channel given by channelId.
 */
package com.renretix.chat.data.usecase.chat

interface RemoveNotifications {
    fun remove(channelId: String)
}
