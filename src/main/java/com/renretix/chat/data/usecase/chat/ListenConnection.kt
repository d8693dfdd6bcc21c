/*
 * Holds the chat connection state as LiveData, one of three State values.
 */
package com.renretix.chat.data.usecase.chat

import androidx.lifecycle.MutableLiveData

interface ListenConnection {
    val connectionState: MutableLiveData<State>

    fun listen()

    enum class State { CONNECTING, CONNECTED, DISCONNECTED }
}
