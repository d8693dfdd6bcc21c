/*
 * Registers itself with the chat manager at construction and republishes each typing change it is
 * told about as the value of a LiveData.
 */
package com.renretix.chat.data.usecase.chat

import androidx.lifecycle.MutableLiveData
import com.renretix.chat.data.manager.chat.ChatManager

class TypingEventImpl(chatManager: ChatManager) : TypingEvent, ChatManager.TypingEventHandler {
    override val event: MutableLiveData<Boolean> = MutableLiveData()

    init {
        chatManager.listenTypingEvent(this)
    }

    override fun onTypingEventChange(typing: Boolean) {
        // postValue may be called from any thread. If several values are posted before the main
        // thread runs, observers see only the latest.
        event.postValue(typing)
    }
}
