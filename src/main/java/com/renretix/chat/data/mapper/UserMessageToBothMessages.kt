/*
 * Pairs a Sendbird UserMessage with its domain form in a BothMessages, converting it through the
 * mapper registered under (UserMessage, MessageDomain).
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.backbone.BothMessages
import com.renretix.chat.data.model.domain.MessageDomain
import com.sendbird.android.UserMessage

class UserMessageToBothMessages : Mapper<UserMessage, BothMessages> {
    override fun map(userMessage: UserMessage, args: List<Any>?): BothMessages {
        // This key is separate from the (UserMessage, MessageTextDomain) key used by
        // BaseMessageToMessageDomain, so each must be registered on its own.
        require(Pair(UserMessage::class, MessageDomain::class) in MapperFactory.dictionary) { "Missing mapper for ${UserMessage::class} to ${MessageDomain::class}" }
        val mappedToDomain = (MapperFactory.dictionary[Pair(UserMessage::class, MessageDomain::class)] as Mapper<UserMessage, MessageDomain>).map(userMessage, args)
        return BothMessages(userMessage, mappedToDomain)
    }
}
