/*
 * Converts a MessageDomain into a MessageUI by checking its runtime type. A MessageTextDomain goes
 * to the mapper under (MessageTextDomain, MessageTextUI), and any other subtype goes to the one
 * under (MessageDomain, MessageUI), with args passed through. MessageUIToMessageDomain routes the
 * same way in the opposite direction.
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.domain.MessageDomain
import com.renretix.chat.data.model.domain.MessageTextDomain
import com.renretix.chat.data.model.ui.MessageTextUI
import com.renretix.chat.data.model.ui.MessageUI

class MessageDomainToMessageUI : Mapper<MessageDomain, MessageUI> {
    override fun map(messageDomain: MessageDomain, args: List<Any>?): MessageUI =
        if (messageDomain is MessageTextDomain) {
            // require throws IllegalArgumentException naming both classes if the text pair is not
            // registered.
            require(Pair(MessageTextDomain::class, MessageTextUI::class) in MapperFactory.dictionary) {
                "Missing mapper for ${MessageTextDomain::class} to ${MessageTextUI::class}"
            }
            (MapperFactory.dictionary[Pair(MessageTextDomain::class, MessageTextUI::class)] as Mapper<MessageTextDomain, MessageTextUI>).map(messageDomain, args)
        } else {
            // MapperWrapper looks up this same (MessageDomain, MessageUI) key, so both depend on a
            // single registration.
            require(Pair(MessageDomain::class, MessageUI::class) in MapperFactory.dictionary) {
                "Missing mapper for ${MessageDomain::class} to ${MessageUI::class}"
            }
            (MapperFactory.dictionary[Pair(MessageDomain::class, MessageUI::class)] as Mapper<MessageDomain, MessageUI>).map(messageDomain, args)
        }
}
