/*
 * Gathers every converter between the chat SDK types, the domain models and the UI models into one
 * table, so a caller fetches a converter by its source and target class instead of naming it.
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.backbone.BothMessages
import com.renretix.chat.data.model.domain.MemberDomain
import com.renretix.chat.data.model.domain.MessageDomain
import com.renretix.chat.data.model.domain.MessageState
import com.renretix.chat.data.model.domain.MessageTextDomain
import com.renretix.chat.data.model.domain.UserDomain
import com.renretix.chat.data.model.ui.MessageTextUI
import com.renretix.chat.data.model.ui.MessageUI
import com.sendbird.android.BaseMessage
import com.sendbird.android.Member
import com.sendbird.android.User
import com.sendbird.android.UserMessage

class MappersImpl : DictionaryMapper {
    /**
     * Keys are pairs of Kotlin KClass objects, so a lookup must use Pair(X::class, Y::class), not
     * Java Class objects, and a pair that isn't listed gives null from get. UserMessage has four
     * targets, each its own entry.
     */
    override val mapper: Map<Pair<*, *>, Mapper<*, *>> = mapOf(
        Pair(BaseMessage::class, MessageDomain::class) to BaseMessageToMessageDomain(),
        Pair(BaseMessage::class, MessageUI::class) to BaseMessageToMessageUI(),
        Pair(Member::class, MemberDomain::class) to MemberToMemberDomain(),
        Pair(MessageDomain::class, MessageUI::class) to MessageDomainToMessageUI(),
        Pair(MessageTextDomain::class, MessageTextUI::class) to MessageTextDomainToMessageTextUI(),
        Pair(MessageTextUI::class, MessageTextDomain::class) to MessageTextUIToMessageTextDomain(),
        Pair(MessageUI::class, MessageDomain::class) to MessageUIToMessageDomain(),
        Pair(UserMessage::class, BothMessages::class) to UserMessageToBothMessages(),
        Pair(UserMessage::class, MessageDomain::class) to UserMessageToMessageDomain(),
        Pair(UserMessage::class, MessageState::class) to UserMessageToMessageState(),
        Pair(UserMessage::class, MessageTextDomain::class) to UserMessageToMessageTextDomain(),
        Pair(User::class, UserDomain::class) to UserToUserDomain()
    )
}
