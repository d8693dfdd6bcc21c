/*
 * Converts a Sendbird BaseMessage into a MessageUI. A UserMessage is routed to the mapper under
 * (UserMessage, MessageTextUI), and any other message to the one under (BaseMessage, MessageUI).
 * The caller's args are passed through unchanged, and MapperFactory must already be initialized.
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.ui.MessageTextUI
import com.renretix.chat.data.model.ui.MessageUI
import com.sendbird.android.BaseMessage
import com.sendbird.android.UserMessage

class BaseMessageToMessageUI : Mapper<BaseMessage, MessageUI> {
    override fun map(baseMessage: BaseMessage, args: List<Any>?): MessageUI = if (baseMessage is UserMessage) {
        require(Pair(UserMessage::class, MessageTextUI::class) in MapperFactory.dictionary) { "Missing mapper for ${UserMessage::class} to ${MessageTextUI::class}" }
        (MapperFactory.dictionary[Pair(UserMessage::class, MessageTextUI::class)] as Mapper<UserMessage, MessageTextUI>).map(baseMessage, args)
    } else {
        // Non-user messages fall here, and a missing registration throws IllegalArgumentException
        // that names both classes.
        require(Pair(BaseMessage::class, MessageUI::class) in MapperFactory.dictionary) { "Missing mapper for ${BaseMessage::class} to ${MessageUI::class}" }
        (MapperFactory.dictionary[Pair(BaseMessage::class, MessageUI::class)] as Mapper<BaseMessage, MessageUI>).map(baseMessage, args)
    }
}
