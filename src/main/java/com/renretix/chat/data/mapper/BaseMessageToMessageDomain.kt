/*
 * Converts a Sendbird BaseMessage into a MessageDomain by checking its runtime type: a UserMessage
 * goes to the mapper registered under (UserMessage, MessageTextDomain), and any other message goes
 * to the one under (BaseMessage, MessageDomain). Both lookups read MapperFactory.dictionary, so
 * MapperFactory.initializeMappers must have run before the first call.
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.domain.MessageDomain
import com.renretix.chat.data.model.domain.MessageTextDomain
import com.sendbird.android.BaseMessage
import com.sendbird.android.UserMessage

class BaseMessageToMessageDomain : Mapper<BaseMessage, MessageDomain> {
    override fun map(baseMessage: BaseMessage, args: List<Any>?): MessageDomain = if (baseMessage is UserMessage) {
        // require throws IllegalArgumentException with this message when the pair is not
        // registered, so the unchecked cast on the next line never receives null.
        require(Pair(UserMessage::class, MessageTextDomain::class) in MapperFactory.dictionary) { "Missing mapper for ${UserMessage::class} to ${MessageTextDomain::class}" }
        (MapperFactory.dictionary[Pair(UserMessage::class, MessageTextDomain::class)] as Mapper<UserMessage, MessageTextDomain>).map(baseMessage, args)
    } else {
        // Every BaseMessage subtype other than UserMessage takes this generic key.
        require(Pair(BaseMessage::class, MessageDomain::class) in MapperFactory.dictionary) { "Missing mapper for ${BaseMessage::class} to ${MessageDomain::class}" }
        (MapperFactory.dictionary[Pair(BaseMessage::class, MessageDomain::class)] as Mapper<BaseMessage, MessageDomain>).map(baseMessage, args)
    }
}
