/*
 * ChatManager calls this one object back for both page replies and live events. post widens the
 * two timestamp bounds on the calling thread, and publish hands each ResourceMessage to the main
 * thread, so every paging call starts from the edge of what is already loaded.
 */
package com.renretix.chat.data.usecase.chat

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.chat.data.manager.chat.ChatManager
import com.renretix.chat.data.model.domain.MessageDomain
import com.renretix.chat.data.model.domain.MessageTextDomain
import com.renretix.chat.data.model.ui.ResourceMessage

/**
 * Pages the active channel's messages around the oldest and newest ones seen, and turns the
 * channel events into ResourceMessages.
 */
internal class GetMessagesImpl(private val chatManager: ChatManager) : GetMessages,
    ChatManager.ChannelManagementHandler, ChatManager.MessageManagementHandler {

    private val resourceMessages = MutableLiveData<ResourceMessage>()
    private val main = Handler(Looper.getMainLooper())
    /**
     * These start values yield to any real timestamp: the first message seen lowers
     * oldestTimestamp from Long.MAX_VALUE and raises newestTimestamp from 0.
     */
    private var oldestTimestamp = Long.MAX_VALUE
    private var newestTimestamp = 0L

    override fun listenChannelHandler() {
        // The bounds are reset before registering, so a reused instance pages from scratch, and
        // toString gives this instance its own handler id.
        oldestTimestamp = Long.MAX_VALUE
        newestTimestamp = 0L
        chatManager.addChannelHandler(toString(), this)
    }

    override fun getNextMessages() {
        // For example, after messages stamped 1000 and 2000 this asks from 2000, and
        // getPreviousMessages asks from 1000, both with isInclusive false.
        chatManager.getNextMessagesText(newestTimestamp, false, PAGE_SIZE, true, null, this)
    }

    override fun getPreviousMessages() {
        chatManager.getPreviousMessagesText(oldestTimestamp, false, PAGE_SIZE, true, null, this)
    }

    override fun getResourceMessages(): LiveData<ResourceMessage> = resourceMessages

    /**
     * Updated and lost messages also widen the bounds, because every action except DELETE and
     * CHANNEL_FROZEN goes through here.
     */
    private fun post(messages: List<MessageDomain>, action: ResourceMessage.Action) {
        messages.forEach {
            val time = it.createdAt.time
            if (time < oldestTimestamp) oldestTimestamp = time
            if (time > newestTimestamp) newestTimestamp = time
        }
        publish(ResourceMessage(messages, action))
    }

    /** Each block in turn: postValue keeps only the last block posted before the main thread runs (the history, then no newer ones). */
    private fun publish(resource: ResourceMessage) {
        main.post { resourceMessages.value = resource }
    }

    override fun onNextMessagesReceived(messages: List<MessageDomain>) {
        // Only new messages, paged or live, mark the channel read, and older pages don't.
        chatManager.markAsRead()
        post(messages, ResourceMessage.Action.ADD_NEWS)
    }

    override fun onPreviousMessagesReceived(messages: List<MessageDomain>) = post(messages, ResourceMessage.Action.ADD_PREVIOUS)

    override fun onMessageReceived(messageDomain: MessageDomain) {
        chatManager.markAsRead()
        post(listOf(messageDomain), ResourceMessage.Action.ADD_NEWS)
    }

    override fun onMessageUpdated(messageDomain: MessageDomain) = post(listOf(messageDomain), ResourceMessage.Action.UPDATE)

    override fun onMessagesUpdated(messages: List<MessageDomain>) = post(messages, ResourceMessage.Action.UPDATE)

    override fun onMessagesLost(messages: List<MessageDomain>) = post(messages, ResourceMessage.Action.ADD_LOST)

    /**
     * This goes straight to publish, so the deleted message, built from its id with the internal
     * id "0", leaves the paging bounds as they are.
     */
    override fun onMessageDeleted(messageId: Long) =
        publish(ResourceMessage(listOf(MessageTextDomain(internalMessageId = "0", messageId = messageId)), ResourceMessage.Action.DELETE))

    override fun onChannelFrozen() = publish(ResourceMessage(ResourceMessage.Action.CHANNEL_FROZEN))

    companion object {
        private const val PAGE_SIZE = 30
    }
}
