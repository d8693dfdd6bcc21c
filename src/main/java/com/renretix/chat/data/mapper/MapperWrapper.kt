/*
 * Maps a list of domain messages to UI messages with the single mapper registered under
 * (MessageDomain, MessageUI).
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.domain.MessageDomain
import com.renretix.chat.data.model.ui.MessageUI

class MapperWrapper {
    fun mapMessageDomainToMessageUi(messageDomains: List<MessageDomain>?): List<MessageUI> {
        return if (messageDomains != null) {
            // The check runs before any element is mapped, so an unregistered pair throws even for
            // an empty list.
            require(Pair(MessageDomain::class, MessageUI::class) in MapperFactory.dictionary) {
                "Missing mapper for ${MessageDomain::class} to ${MessageUI::class}"
            }
            val mapperDomainToUi = MapperFactory.dictionary[Pair(MessageDomain::class, MessageUI::class)] as Mapper<MessageDomain, MessageUI>

            // Every element is mapped with null args, and the output order matches the input.
            messageDomains.map { mapperDomainToUi.map(it, null) }
        } else {
            // A null input yields an empty list rather than null.
            listOf()
        }
    }
}
