/*
 * Removes the chat listeners in one use case call.
 */
package com.renretix.chat.data.usecase.chat

interface RemoveListeners {
    fun remove()
}
