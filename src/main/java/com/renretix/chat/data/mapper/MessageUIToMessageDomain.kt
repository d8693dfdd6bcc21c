/*
 * Converts a MessageUI back into a MessageDomain by checking its runtime type. A MessageTextUI is
 * sent to the mapper under (MessageTextUI, MessageTextDomain), and any other subtype to the one
 * under (MessageUI, MessageDomain). args are passed through unchanged, and MapperFactory must
 * already be initialized.
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.domain.MessageDomain
import com.renretix.chat.data.model.domain.MessageTextDomain
import com.renretix.chat.data.model.ui.MessageTextUI
import com.renretix.chat.data.model.ui.MessageUI

class MessageUIToMessageDomain : Mapper<MessageUI, MessageDomain> {
    override fun map(messageUI: MessageUI, args: List<Any>?): MessageDomain =
        if (messageUI is MessageTextUI) {
            require(Pair(MessageTextUI::class, MessageTextDomain::class) in MapperFactory.dictionary) {
                "Missing mapper for ${MessageTextUI::class} to ${MessageTextDomain::class}"
            }
            (MapperFactory.dictionary[Pair(MessageTextUI::class, MessageTextDomain::class)] as Mapper<MessageTextUI, MessageTextDomain>).map(messageUI, args)
        } else {
            // This branch handles every non-text UI message, and an unregistered pair throws
            // IllegalArgumentException.
            require(Pair(MessageUI::class, MessageDomain::class) in MapperFactory.dictionary) {
                "Missing mapper for ${MessageUI::class} to ${MessageDomain::class}"
            }
            (MapperFactory.dictionary[Pair(MessageUI::class, MessageDomain::class)] as Mapper<MessageUI, MessageDomain>).map(messageUI, args)
        }
}
