/*
 * Picks the first channel member whose id differs from userId; an empty list, or a list holding
 * only that user, gives null.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.manager.chat.ChatManager
import com.renretix.chat.data.model.domain.MemberDomain

internal class GetMemberImpl(private val chatManager: ChatManager) : GetMember {
    override fun get(userId: String): MemberDomain? = chatManager.getMembers().firstOrNull { it.id != userId }
}
