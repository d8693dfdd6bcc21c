/*
 * Builds a text domain message from a Sendbird user message. The first argument may hold the
 * company user, whose id is compared with the sender's to set selfUser. The second argument is
 * forwarded to the registered MessageState mapper to get the state.
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.domain.MessageState
import com.renretix.chat.data.model.domain.MessageTextDomain
import com.renretix.commons.util.extensions.toNotNullable
import com.sendbird.android.User
import com.sendbird.android.UserMessage
import java.util.Date

class UserMessageToMessageTextDomain: Mapper<UserMessage, MessageTextDomain> {
    override fun map(userMessage: UserMessage, args: List<Any?>?): MessageTextDomain {
        val companyUser: User? = args?.get(0) as? User
        val fromMe = userMessage.sender.userId == companyUser?.userId.toNotNullable()
        // One numeric id feeds two fields: its string form becomes internalMessageId and the raw
        // Long becomes messageId.
        val messageId: String = userMessage.messageId.toString()
        val messageNumber: Long = userMessage.messageId
        val time: Date = Date(userMessage.createdAt)
        val text: String = userMessage.message
        // Wrapping the second argument in a one-element list puts the channel at index 0, where
        // the state mapper reads it.
        val stateArgs = listOf(args?.get(1))
        val key = Pair(UserMessage::class, MessageState::class)
        require(MapperFactory.dictionary.containsKey(key)) {
            "Missing mapper for ${UserMessage::class} to ${MessageState::class}"
        }
        @Suppress("UNCHECKED_CAST")
        val stateMapper = MapperFactory.dictionary[key] as Mapper<UserMessage, MessageState>
        val state: MessageState = stateMapper.map(userMessage, stateArgs)
        return MessageTextDomain(
            internalMessageId = messageId,
            messageId = messageNumber,
            selfUser = fromMe,
            createdAt = time,
            messageState = state,
            messageText = text,
        )
    }
}
