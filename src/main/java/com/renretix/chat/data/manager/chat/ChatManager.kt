/*
 * Defines the callback contract of the chat layer in domain types: callers register handler
 * objects or pass lambdas, and the use cases in this package wrap each lambda into a Deferred or
 * LiveData.
 */
package com.renretix.chat.data.manager.chat

import com.renretix.chat.data.model.domain.MemberDomain
import com.renretix.chat.data.model.domain.MessageDomain
import com.renretix.chat.data.model.domain.MessageTextDomain
import com.renretix.chat.data.model.domain.UserDomain

interface ChatManager {
    /**
     * GetMessagesImpl implements these channel events and registers through addChannelHandler,
     * using its own toString as the id.
     */
    interface ChannelManagementHandler {
        fun onMessageReceived(messageDomain: MessageDomain)
        fun onMessageUpdated(messageDomain: MessageDomain)
        fun onMessagesUpdated(messages: List<MessageDomain>)
        fun onMessagesLost(messages: List<MessageDomain>)
        fun onMessageDeleted(messageId: Long)
        fun onChannelFrozen()
    }

    /**
     * These are the replies to getNextMessagesText and getPreviousMessagesText, which take this
     * handler as their last argument.
     */
    interface MessageManagementHandler {
        fun onNextMessagesReceived(messages: List<MessageDomain>)
        fun onPreviousMessagesReceived(messages: List<MessageDomain>)
    }

    interface ConnectionHandler {
        fun onReconnectStarted()
        fun onReconnectSucceeded()
        fun onReconnectFailed()
    }

    interface TypingEventHandler {
        fun onTypingEventChange(typing: Boolean)
    }

    fun addChannelHandler(channelHandlerId: String, handler: ChannelManagementHandler)
    fun connectUser(userId: String, token: String?, callback: (UserDomain?) -> Unit)
    fun disconnectUser(callback: (Boolean) -> Unit)
    fun endTyping()
    fun getMembers(): List<MemberDomain>
    /**
     * timeStamp is the paging bound: GetMessagesImpl passes its newest seen createdAt here and its
     * oldest to getPreviousMessagesText, with isInclusive false, reverse true and customType null.
     */
    fun getNextMessagesText(timeStamp: Long, isInclusive: Boolean, prevResultSize: Int, reverse: Boolean, customType: String?, handler: MessageManagementHandler)
    fun getPreviousMessagesText(timeStamp: Long, isInclusive: Boolean, prevResultSize: Int, reverse: Boolean, customType: String?, handler: MessageManagementHandler)
    fun getUsers(limit: Int, callback: (List<UserDomain>) -> Unit)
    fun hasConnection(): Boolean
    /**
     * GetUsersImpl checks this first and skips getUsers while it returns true.
     */
    fun isLoadingUsers(): Boolean
    fun listenConnection(connectionHandlerId: String, handler: ConnectionHandler)
    fun listenTypingEvent(handler: TypingEventHandler)
    fun markAsRead()
    fun registerPushTokenForCurrentUser(token: String, callback: (Boolean) -> Unit)
    fun registerToGroupChannel(channelUrl: String, callback: (Boolean, Boolean) -> Unit)
    fun removeListeners()
    /**
     * The callback is optional and defaults to null, and isResend defaults to false.
     */
    fun sendUserMessageText(messageTextDomain: MessageTextDomain, isResend: Boolean = false, callback: ((MessageDomain, Boolean, Boolean) -> Unit)? = null)
    fun startTyping()
    fun unregisterFromPushes(token: String)
    fun updateCurrentUserInfo(userNickname: String, callback: (Boolean) -> Unit)
}
