/*
 * Pairs a list of domain messages with an Action; the secondary constructor yields an action-only
 * instance with an empty list, and both default to UNKNOWN.
 */
package com.renretix.chat.data.model.ui

import com.renretix.chat.data.model.domain.MessageDomain

data class ResourceMessage(
    var messages: List<MessageDomain> = emptyList(),
    var action: Action = Action.UNKNOWN
) {
    constructor(
        action: Action = Action.UNKNOWN
    ) : this(emptyList(), action)

    enum class Action {
        ADD_PREVIOUS,
        ADD_LOST,
        ADD_NEWS,
        UPDATE,
        DELETE,
        UNKNOWN,
        CHANNEL_FROZEN
    }
}
