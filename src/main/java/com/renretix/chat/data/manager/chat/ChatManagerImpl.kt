/*
 * Wraps the SendBird SDK so the app can connect a user, attach to one group channel, and send,
 * receive and page text messages, turning SDK objects into domain models through mappers looked up
 * in MapperFactory. Every message it sees is cached by message id in messagesList, which lets read
 * receipts be re-checked and refetched messages be deduplicated. Text messages that cannot be sent
 * go into a FIFO pending queue, and each time the connection is seen as open the head is resent; a
 * successful resend removes it and starts the next, so the queue drains one by one in order.
 * registerToGroupChannel must run before the channel operations, and connectUser waits for any
 * disconnect still in progress.
 */
package com.renretix.chat.data.manager.chat

import com.renretix.chat.data.manager.ChatInitializer
import com.renretix.chat.data.mapper.Mapper
import com.renretix.chat.data.mapper.MapperFactory
import com.renretix.chat.data.model.backbone.BothMessages
import com.renretix.chat.data.model.domain.MemberDomain
import com.renretix.chat.data.model.domain.MessageDomain
import com.renretix.chat.data.model.domain.MessageState
import com.renretix.chat.data.model.domain.MessageTextDomain
import com.renretix.chat.data.model.domain.UserDomain
import com.renretix.chat.kotlinextensions.asyncIO
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.extensions.empty
import com.sendbird.android.ApplicationUserListQuery
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.Member
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import com.sendbird.android.UserListQuery
import com.sendbird.android.UserMessage
import java.util.ArrayDeque
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

internal class ChatManagerImpl(chatInitializer: ChatInitializer) : ChatManager {

    /**
     * Runs once per instance, before any other member can reach SendBird.
     */
    init {
        chatInitializer.init()
    }

    /**
     * Carries whatever the SDK connect callback returned, either the user or the exception; filled
     * by sendBirdConnectAsync.
     */
    data class ConnectResult(var user: User?, var sendBirdException: SendBirdException?)

    /**
     * Cache keyed by message id, filled by fetches, received and updated messages and successful
     * sends, and pruned by onMessageDeleted; applyReadReceiptUpdated and getLostMessages read it.
     */
    private val messagesList: HashMap<Long, BothMessages> = HashMap()

    /**
     * FIFO of unsent messages. Only the head is ever resent, and it is polled only after its
     * resend succeeds. registerToGroupChannel and removeListeners empty it.
     */
    @Volatile
    private var pendingMessagesList: ArrayDeque<MessageDomain> = ArrayDeque()
    private var activeGroupChannel: GroupChannel? = null
    private var channelHandlerId: String? = null
    private var connectionHandlerId: String? = null

    /**
     * Last disconnect coroutine, awaited by connectUser so a connect never overlaps a disconnect
     * still running.
     */
    @Volatile
    private var disconnectJob: Deferred<Unit>? = null
    private var handler: ChatManager.ChannelManagementHandler? = null
    private var handlerTypingEvent: ChatManager.TypingEventHandler? = null

    /**
     * True after a successful connect or onConnectionStateOpen, false after a reconnect starts or
     * fails, or after disconnect; sends are queued while it is false.
     */
    @Volatile
    private var hasConnection = false
    private var token = String.empty()
    private var user: User? = null
    /**
     * Created lazily and reset on disconnect, so the next getUsers pages from a fresh query.
     */
    private var userListQuery: ApplicationUserListQuery? = null

    /** Looks up the registered mapper from [T] to [V]; fails if none is registered. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any, reified V : Any> mapperOf(): Mapper<T, V> {
        // The unchecked cast holds only if the factory stores, under this pair of classes, a
        // mapper of exactly these types.
        val key = Pair(T::class, V::class)
        require(MapperFactory.dictionary.containsKey(key)) { "Missing mapper for ${T::class} to ${V::class}" }
        return MapperFactory.dictionary[key] as Mapper<T, V>
    }

    /**
     * Uses contains, so dedup depends on MessageDomain equality; retrying the same message does
     * not queue it twice.
     */
    private fun addIfNotAdded(messageDomain: MessageDomain) {
        if (!pendingMessagesList.contains(messageDomain)) {
            pendingMessagesList.offerLast(messageDomain)
        }
    }

    @Synchronized
    private fun addUserMessage(message: BothMessages) {
        messagesList[message.messageDomain.messageId] = message
    }

    private fun addUserMessage(messages: List<BothMessages>) {
        messages.forEach { addUserMessage(it) }
    }

    /**
     * Re-maps each cached message. isMessageUpdated writes the new state into the cache, so only
     * changed messages are reported, and the handler is called even when the list is empty.
     */
    @Synchronized
    private fun applyReadReceiptUpdated() {
        val updatedMessages = messagesList.values.filter { isMessageUpdated(it) }
        handler?.onMessagesUpdated(updatedMessages.map { it.messageDomain })
    }

    @Synchronized
    private fun clearPendingMessages() = pendingMessagesList.clear()

    /**
     * Fetches up to 60 of the newest user messages (timestamp Long.MAX_VALUE, exclusive) and
     * reports only those missing from the cache. With ids 1 to 5 cached and 3 to 8 returned, only
     * 6, 7 and 8 are reported. On an error nothing is reported.
     */
    private fun getLostMessages(reverse: Boolean) {
        activeGroupChannel?.getPreviousMessagesByTimestamp(
            Long.MAX_VALUE,
            false,
            60,
            reverse,
            BaseChannel.MessageTypeFilter.USER,
            null
        ) { list, e ->
            if (e == null) {
                val messageDomainList = ArrayList<MessageDomain>()
                // A result that is not a mutable list of UserMessage is treated as empty.
                val listMessages = (list as? MutableList<UserMessage>) ?: arrayListOf()
                // Every mapping site passes the current user and active channel as the mapper
                // params.
                val params = listOf(user, activeGroupChannel)
                val mapper = mapperOf<UserMessage, BothMessages>()
                listMessages.map { mapper.map(it, params) }
                    .forEach {
                        if (!messagesList.containsKey(it.userMessage.messageId)) {
                            addUserMessage(it)
                            messageDomainList.add(it.messageDomain)
                        }
                    }
                handler?.onMessagesLost(messageDomainList)
            }
        }
    }

    private fun initApplicationUserListQuery() {
        if (userListQuery == null) {
            userListQuery = SendBird.createApplicationUserListQuery()
        }
    }

    /**
     * Matches by channel url. With no active channel, any channel with a non-null url fails the
     * match, so its events are ignored.
     */
    private fun isActiveChannel(otherChannel: BaseChannel) = otherChannel.url == activeGroupChannel?.url

    /**
     * Maps the SDK message again to get its current state. If that state differs from the cached
     * one, the cached domain is changed in place and true is returned.
     */
    private fun isMessageUpdated(bothMessages: BothMessages): Boolean {
        val userMessage = bothMessages.userMessage
        val messageDomain =
            mapperOf<UserMessage, MessageDomain>().map(userMessage, listOf(user, activeGroupChannel))
        return if (bothMessages.messageDomain.messageState != messageDomain.messageState) {
            bothMessages.messageDomain.messageState = messageDomain.messageState
            true
        } else {
            false
        }
    }

    /**
     * hasConnection must be set first, since sendPendingMessages does nothing while it is false.
     */
    private fun onConnectionStateOpen() {
        hasConnection = true
        sendPendingMessages()
        getLostMessages(false)
    }

    /**
     * The result keeps the caller's internalMessageId so the caller can match it to its local
     * copy. A successful resend notifies the handler, caches the message and drops the queue head.
     * A failed resend leaves the queue as it is, so the same head is retried next time. A failed
     * first send is marked pending and queued.
     */
    @Synchronized
    private fun onResultSendUserMessage(
        sendMessage: MessageDomain,
        userMessage: UserMessage,
        sendSuccessful: Boolean,
        isResend: Boolean
    ): MessageDomain {
        val bothMessages: BothMessages =
            mapperOf<UserMessage, BothMessages>().map(userMessage, listOf(user, activeGroupChannel))
        bothMessages.messageDomain.internalMessageId = sendMessage.internalMessageId
        val messageDomain = bothMessages.messageDomain

        if (isResend) {
            if (sendSuccessful) {
                updateStateMessage(messageDomain)
                addUserMessage(bothMessages)
                // Removing the head is right because sendPendingMessages only ever resends the
                // head.
                pendingMessagesList.poll()
            }
        } else {
            if (sendSuccessful) addUserMessage(bothMessages)
            else {
                messageDomain.messageState.state = MessageState.STATE.PENDING
                addIfNotAdded(messageDomain)
            }
        }
        // Chains the queue: with [A, B] queued, A's successful resend polls A, then this resends
        // B.
        if (sendSuccessful) sendPendingMessages()
        return messageDomain
    }

    @Synchronized
    private fun resendUserMessageText(
        messageTextDomain: MessageTextDomain,
        callback: ((MessageDomain, Boolean, Boolean) -> Unit)? = null
    ) {
        sendUserMessageText(messageTextDomain, true, callback)
    }

    /**
     * Turns the SDK callback into a Deferred that completes with the callback's first result.
     */
    private fun sendBirdConnectAsync(
        userId: String,
        token: String?
    ): Deferred<ConnectResult> {
        val completableDeferred = CompletableDeferred<ConnectResult>()
        SendBird.connect(userId, token) { user, e ->
            completableDeferred.complete(ConnectResult(user, e))
        }
        return completableDeferred
    }

    /**
     * Completes with true whenever the SDK callback fires, so disconnectUser always sets
     * hasConnection to false.
     */
    private fun sendBirdDisconnectAsync(): Deferred<Boolean> {
        val completableDeferred = CompletableDeferred<Boolean>()
        SendBird.disconnect { completableDeferred.complete(true) }
        return completableDeferred
    }

    /**
     * If the head is not a MessageTextDomain, nothing is sent.
     */
    @Synchronized
    private fun sendPendingMessages() {
        if (hasConnection && !pendingMessagesList.isEmpty()) {
            val peek = pendingMessagesList.peek()
            if (peek is MessageTextDomain) resendUserMessageText(peek)
        }
    }

    @Synchronized
    private fun updateStateMessage(messageDomain: MessageDomain) {
        handler?.onMessagesUpdated(listOf(messageDomain))
    }

    /**
     * removeListeners first removes the previous channel handler and also the connection handler,
     * and clears pending messages, so listenConnection has to be called again after this.
     */
    override fun addChannelHandler(
        channelHandlerId: String,
        handler: ChatManager.ChannelManagementHandler
    ) {
        removeListeners()
        this.channelHandlerId = channelHandlerId
        this.handler = handler
        SendBird.addChannelHandler(channelHandlerId, object : SendBird.ChannelHandler() {
            override fun onReadReceiptUpdated(channel: GroupChannel) {
                if (isActiveChannel(channel)) {
                    applyReadReceiptUpdated()
                }
            }

            // An incoming message shows the connection is live, so after caching and notifying,
            // the pending queue is flushed and missed messages are fetched.
            override fun onMessageReceived(baseChannel: BaseChannel, baseMessage: BaseMessage) {
                if (isActiveChannel(baseChannel) && baseMessage is UserMessage) {
                    val bothMessages: BothMessages =
                        mapperOf<UserMessage, BothMessages>().map(baseMessage, listOf(user, activeGroupChannel))
                    addUserMessage(bothMessages)
                    handler.onMessageReceived(bothMessages.messageDomain)
                    onConnectionStateOpen()
                }
            }

            override fun onMessageUpdated(baseChannel: BaseChannel, baseMessage: BaseMessage) {
                if (isActiveChannel(baseChannel) && baseMessage is UserMessage) {
                    val bothMessages: BothMessages =
                        mapperOf<UserMessage, BothMessages>().map(baseMessage, listOf(user, activeGroupChannel))
                    addUserMessage(bothMessages)
                    handler.onMessageUpdated(bothMessages.messageDomain)
                }
            }

            override fun onChannelFrozen(channel: BaseChannel) {
                if (isActiveChannel(channel)) {
                    handler.onChannelFrozen()
                }
            }

            override fun onMessageDeleted(baseChannel: BaseChannel, msgId: Long) {
                if (isActiveChannel(baseChannel)) {
                    // Dropping the id keeps later read-receipt passes from reporting a deleted
                    // message.
                    messagesList.remove(msgId)
                    handler.onMessageDeleted(msgId)
                }
            }

            override fun onTypingStatusUpdated(channel: GroupChannel) {
                if (isActiveChannel(channel)) {
                    // Reports true while any member is typing, false once none are.
                    handlerTypingEvent?.onTypingEventChange(channel.typingMembers.isNotEmpty())
                }
            }
        })
    }

    @Synchronized
    override fun connectUser(userId: String, token: String?, callback: (UserDomain?) -> Unit) {
        asyncIO {
            disconnectJob?.await()
            val result = sendBirdConnectAsync(userId, token).await()
            hasConnection = result.sendBirdException == null
            result.sendBirdException?.printStackTrace()

            user = result.user
            SendBird.setAutoBackgroundDetection(true)
            callback(user?.let { mapperOf<User, UserDomain>().map(it, null) })
        }
    }

    @Synchronized
    override fun disconnectUser(callback: (Boolean) -> Unit) {
        // The job is stored so connectUser can await it. The callback fires before the 500 ms
        // delay, and all connection handlers are removed only after that delay.
        disconnectJob = asyncIO {
            hasConnection = !sendBirdDisconnectAsync().await()
            userListQuery = null
            removeListeners()
            user = null
            SendBird.setAutoBackgroundDetection(false)
            callback(true)
            delay(500)
            SendBird.removeAllConnectionHandlers()
        }
    }

    override fun endTyping() {
        activeGroupChannel?.endTyping()
    }

    override fun getMembers(): List<MemberDomain> {
        // Returns an empty list when no channel is active or it has no members.
        return activeGroupChannel?.members?.let { members ->
            val mapper = mapperOf<Member, MemberDomain>()
            members.map { mapper.map(it, null) }
        } ?: listOf()
    }

    @Synchronized
    override fun getNextMessagesText(
        timeStamp: Long,
        isInclusive: Boolean,
        prevResultSize: Int,
        reverse: Boolean,
        customType: String?,
        handler: ChatManager.MessageManagementHandler
    ) {
        // With no active channel the handler gets an empty list at once. Fetch errors are ignored,
        // and a missing list is delivered as empty. Fetched messages replace cache entries with
        // the same id.
        if (activeGroupChannel != null) {
            activeGroupChannel?.getNextMessagesByTimestamp(
                timeStamp,
                isInclusive,
                prevResultSize,
                reverse,
                BaseChannel.MessageTypeFilter.USER,
                customType
            ) { list, _ ->
                val listMessages = (list as? MutableList<UserMessage>) ?: arrayListOf()
                val params = listOf(user, activeGroupChannel)
                val mapper = mapperOf<UserMessage, BothMessages>()
                val listBothMessages = listMessages.map { mapper.map(it, params) }
                addUserMessage(listBothMessages)
                handler.onNextMessagesReceived(listBothMessages.map { it.messageDomain })
            }
        } else {
            handler.onNextMessagesReceived(listOf())
        }
    }

    @Synchronized
    override fun getPreviousMessagesText(
        timeStamp: Long,
        isInclusive: Boolean,
        prevResultSize: Int,
        reverse: Boolean,
        customType: String?,
        handler: ChatManager.MessageManagementHandler
    ) {
        // Same flow as getNextMessagesText, but fetches messages older than timeStamp.
        if (activeGroupChannel != null) {
            activeGroupChannel?.getPreviousMessagesByTimestamp(
                timeStamp,
                isInclusive,
                prevResultSize,
                reverse,
                BaseChannel.MessageTypeFilter.USER,
                customType
            ) { list, _ ->
                val listMessages = (list as? MutableList<UserMessage>) ?: arrayListOf()
                val params = listOf(user, activeGroupChannel)
                val mapper = mapperOf<UserMessage, BothMessages>()
                val listBothMessages = listMessages.map { mapper.map(it, params) }
                addUserMessage(listBothMessages)
                handler.onPreviousMessagesReceived(listBothMessages.map { it.messageDomain })
            }
        } else {
            handler.onPreviousMessagesReceived(listOf())
        }
    }

    @Synchronized
    override fun getUsers(
        limit: Int,
        callback: (List<UserDomain>) -> Unit
    ) {
        // Each call fetches the next page of the shared query with the given limit; the first
        // entry matching the current user is removed from the results.
        initApplicationUserListQuery()
        userListQuery?.setLimit(limit)
        userListQuery?.next(UserListQuery.UserListQueryResultHandler { list, e ->
            if (e == null) {
                list.remove(list.firstOrNull { it.userId == SendBird.getCurrentUser().userId })
                val mapper = mapperOf<User, UserDomain>()
                callback.invoke(list.map { mapper.map(it, null) })
            }else{
                // Any query error is delivered as an empty list.
                callback.invoke(listOf())
            }
        })
    }

    override fun hasConnection(): Boolean = hasConnection

    /**
     * False when no query has been created yet.
     */
    override fun isLoadingUsers(): Boolean = userListQuery?.isLoading ?: false

    override fun listenConnection(
        connectionHandlerId: String,
        handler: ChatManager.ConnectionHandler
    ) {
        // Only the id is stored; a handler added earlier under a different id stays registered.
        this.connectionHandlerId = connectionHandlerId
        SendBird.addConnectionHandler(
            connectionHandlerId,
            object : SendBird.ConnectionHandler() {
                override fun onReconnectFailed() {
                    hasConnection = false
                    handler.onReconnectFailed()
                }

                override fun onReconnectStarted() {
                    handler.onReconnectStarted()
                    hasConnection = false
                }

                // A reconnect flushes the pending queue and fetches messages missed while offline.
                override fun onReconnectSucceeded() {
                    handler.onReconnectSucceeded()
                    onConnectionStateOpen()
                }
            })
    }

    override fun listenTypingEvent(handler: ChatManager.TypingEventHandler) {
        handlerTypingEvent = handler
    }

    override fun markAsRead() {
        activeGroupChannel?.markAsRead()
    }

    override fun registerPushTokenForCurrentUser(
        token: String,
        callback: (Boolean) -> Unit
    ) {
        // Stored only; the stored value is not read in this class.
        this.token = token
        SendBird.registerPushTokenForCurrentUser(token) { _, e ->
            callback.invoke(e == null)
        }
    }

    override fun registerToGroupChannel(
        channelUrl: String,
        callback: (Boolean, Boolean) -> Unit
    ) {
        // Clears the queue before switching channels, so messages queued for one channel are never
        // sent to the next. activeGroupChannel takes whatever the SDK returns, so on error it may
        // become null and later channel calls find no channel.
        clearPendingMessages()
        GroupChannel.getChannel(channelUrl) { channel, e ->
            activeGroupChannel = channel
            // The first flag reports success and the second whether the channel is frozen,
            // converted through toNotNullable.
            callback(e == null, channel?.isFrozen.toNotNullable())
        }
    }

    override fun removeListeners() {
        SendBird.removeConnectionHandler(connectionHandlerId)
        SendBird.removeChannelHandler(channelHandlerId)
        clearPendingMessages()
    }

    @Synchronized
    override fun sendUserMessageText(
        messageTextDomain: MessageTextDomain,
        isResend: Boolean,
        callback: ((MessageDomain, Boolean, Boolean) -> Unit)?
    ) {
        // New messages are sent directly only when nothing is pending; otherwise they queue behind
        // the pending ones to keep order. Resends bypass that check because they are the queue
        // head.
        if (activeGroupChannel != null && hasConnection && (isResend || pendingMessagesList.isEmpty())) {
            activeGroupChannel?.sendUserMessage(messageTextDomain.messageText) { message, e ->
                val sendSuccessful = e == null
                val messageDomain =
                    onResultSendUserMessage(messageTextDomain, message, sendSuccessful, isResend)
                callback?.invoke(
                    messageDomain,
                    sendSuccessful,
                    e != null && e.code == 900050
                )
            }
        } else {
            // The caller gets the message back as pending with both flags false. If the SDK
            // already reports OPEN while hasConnection is false, a new message triggers the flush
            // itself. With [A] queued and B new, B is appended and A is resent.
            messageTextDomain.messageState.state = MessageState.STATE.PENDING
            callback?.invoke(messageTextDomain, false, false)
            addIfNotAdded(messageTextDomain)
            if (SendBird.ConnectionState.OPEN == SendBird.getConnectionState() && !isResend) {
                onConnectionStateOpen()
            }
        }
    }

    override fun startTyping() {
        activeGroupChannel?.startTyping()
    }

    override fun unregisterFromPushes(token: String) {
        // The result of unregistering is ignored.
        SendBird.unregisterPushTokenForCurrentUser(token, SendBird.UnregisterPushTokenHandler {

        })
    }

    override fun updateCurrentUserInfo(
        userNickname: String,
        callback: (Boolean) -> Unit
    ) {
        SendBird
            .updateCurrentUserInfo(userNickname, null, SendBird.UserInfoUpdateHandler {
                callback.invoke(it == null)
            })
    }
}
