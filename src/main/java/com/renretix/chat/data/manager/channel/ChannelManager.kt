/*
 * Callback-based channel operations that deliver their result as a nullable value.
 */
package com.renretix.chat.data.manager.channel

interface ChannelManager {
    fun createChannel(userIds: List<String>, callback: (String?) -> Unit)
    fun getUnreadMessageCount(channelUrl: String, callback: (Int?) -> Unit)
}
