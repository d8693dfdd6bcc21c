/*
 * Maps a Sendbird user message to a domain message by delegating to the mapper registered in
 * MapperFactory for the UserMessage-to-MessageTextDomain pair, passing args through unchanged.
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.domain.MessageDomain
import com.renretix.chat.data.model.domain.MessageTextDomain
import com.sendbird.android.UserMessage

class UserMessageToMessageDomain: Mapper<UserMessage, MessageDomain> {
    override fun map(userMessage: UserMessage, args: List<Any?>?): MessageDomain {
        val key = Pair(UserMessage::class, MessageTextDomain::class)
        // With no registered entry, this throws IllegalArgumentException before the unchecked cast
        // runs.
        require(MapperFactory.dictionary.containsKey(key)) {
            "Missing mapper for ${UserMessage::class} to ${MessageTextDomain::class}"
        }
        @Suppress("UNCHECKED_CAST")
        val mapper = MapperFactory.dictionary[key] as Mapper<UserMessage, MessageDomain>
        return mapper.map(userMessage, args) as MessageDomain
    }
}
