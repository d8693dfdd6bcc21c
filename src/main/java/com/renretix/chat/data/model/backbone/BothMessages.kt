package com.renretix.chat.data.model.backbone

import com.renretix.chat.data.model.domain.MessageDomain
import com.sendbird.android.UserMessage

/*
* Clase creada para guardar juntos ambos tipos de mensajes
 */
data class BothMessages(
    var userMessage: UserMessage,
    var messageDomain: MessageDomain,
)
