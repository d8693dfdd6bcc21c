/*
 * Turns the chat manager's reconnect callbacks into a LiveData state: listen() registers this
 * object as the connection handler, and each reconnect start, success or failure posts CONNECTING,
 * CONNECTED or DISCONNECTED.
 */
package com.renretix.chat.data.usecase.chat

import androidx.lifecycle.MutableLiveData
import com.renretix.chat.data.manager.chat.ChatManager

internal class ListenConnectionImpl(private val chatManager: ChatManager) : ListenConnection, ChatManager.ConnectionHandler {

    override var connectionState: MutableLiveData<ListenConnection.State> = MutableLiveData()

    override fun listen() {
        // The key is the default toString of this instance, so separate instances register under
        // separate ids.
        val handlerId = toString()
        chatManager.listenConnection(handlerId, this)
    }

    override fun onReconnectStarted() = connectionState.postValue(ListenConnection.State.CONNECTING)

    override fun onReconnectSucceeded() = connectionState.postValue(ListenConnection.State.CONNECTED)

    override fun onReconnectFailed() = connectionState.postValue(ListenConnection.State.DISCONNECTED)
}
