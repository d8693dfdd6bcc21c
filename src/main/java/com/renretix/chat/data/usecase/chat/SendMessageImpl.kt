/*
 * Turns a UI text message into its domain form with a mapper looked up in MapperFactory and hands
 * it to the chat manager. The result comes back through the manager's callback. The callback maps
 * any returned domain message back to UI form and completes the Deferred with it, along with the
 * success and isFirwallApply flags.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.manager.chat.ChatManager
import com.renretix.chat.data.mapper.Mapper
import com.renretix.chat.data.mapper.MapperFactory
import com.renretix.chat.data.model.domain.MessageDomain
import com.renretix.chat.data.model.domain.MessageTextDomain
import com.renretix.chat.data.model.ui.MessageTextUI
import com.renretix.chat.data.model.ui.MessageUI
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal class SendMessageImpl(private val chatManager: ChatManager) : SendMessage {
    override fun sendMessage(messageTextUI: MessageTextUI): Deferred<SendMessage.SendMessageResult> {
        val deferredResult = CompletableDeferred<SendMessage.SendMessageResult>()
        // Mappers are registered in MapperFactory by (source class, target class)
        val textMapperKey = Pair(MessageTextUI::class, MessageTextDomain::class)
        // Fails fast with IllegalArgumentException before anything reaches the chat manager if no
        // mapper is registered for this pair.
        require(MapperFactory.dictionary.containsKey(textMapperKey)) {
            "Missing mapper for ${MessageTextUI::class} to ${MessageTextDomain::class}"
        }
        // The cast is unchecked, so the registered mapper must really accept MessageTextUI and
        // produce MessageTextDomain.
        val mapper = MapperFactory.dictionary[textMapperKey] as Mapper<MessageTextUI, MessageTextDomain>
        chatManager.sendUserMessageText(mapper.map(messageTextUI, null)) { messageDomain, success, isFirwallApply ->
            val map = messageDomain?.let {
                val uiMapperKey = Pair(MessageDomain::class, MessageUI::class)
                require(MapperFactory.dictionary.containsKey(uiMapperKey)) {
                    "Missing mapper for ${MessageDomain::class} to ${MessageUI::class}"
                }
                val uiMapper = MapperFactory.dictionary[uiMapperKey] as Mapper<MessageDomain, MessageUI>
                uiMapper.map(it, null)
            }

            deferredResult.complete(SendMessage.SendMessageResult(map, success, isFirwallApply))
        }
        // Returned right away. It completes only when the manager invokes the callback.
        return deferredResult
    }
}
