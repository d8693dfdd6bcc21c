/*
 * Derives a message's delivery state from a GroupChannel passed as the first argument, and falls
 * back to SEND when there is none.
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.domain.MessageState
import com.sendbird.android.GroupChannel
import com.sendbird.android.UserMessage

class UserMessageToMessageState: Mapper<UserMessage, MessageState> {
    override fun map(userMessage: UserMessage, args: List<Any?>?): MessageState {
        return (args?.get(0) as? GroupChannel)?.let { groupChannel ->
            MessageState(
                if (groupChannel.getReadReceipt(userMessage) == 0 && groupChannel.memberCount > 1) {
                    MessageState.STATE.READ_ALL
                } else {
                    MessageState.STATE.SEND
                }
            )
        } ?: run {
            MessageState(MessageState.STATE.SEND)
        }
    }
}
