/*
 * Disconnects the chat user, and the Deferred completes with a Boolean.
 */
package com.renretix.chat.data.usecase.chat

import kotlinx.coroutines.Deferred

interface DisconnectUser {
    fun discconect(): Deferred<Boolean>
}
