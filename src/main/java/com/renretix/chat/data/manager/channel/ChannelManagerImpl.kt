/*
 * Runs chatInitializer.init() once at construction, before any call can reach Sendbird, and turns
 * each Sendbird reply into a nullable value for the callback.
 */
package com.renretix.chat.data.manager.channel

import com.renretix.chat.data.manager.ChatInitializer
import com.sendbird.android.GroupChannel

internal class ChannelManagerImpl(chatInitializer: ChatInitializer) : ChannelManager {

    init {
        chatInitializer.init()
    }

    override fun createChannel(userIds: List<String>, callback: (String?) -> Unit) {
        // The true argument is Sendbird's isDistinct flag, and an error or a null channel gives
        // null.
        GroupChannel.createChannelWithUserIds(userIds, true) { channel, e ->
            callback(if (e == null) channel?.url else null)
        }
    }

    override fun getUnreadMessageCount(channelUrl: String, callback: (Int?) -> Unit) {
        GroupChannel.getChannel(channelUrl) { channel, e ->
            callback(if (e == null) channel?.unreadMessageCount else null)
        }
    }
}
