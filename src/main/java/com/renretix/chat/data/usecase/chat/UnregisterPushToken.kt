/*
 * Declares one operation that takes a push token to unregister.
 */
package com.renretix.chat.data.usecase.chat

interface UnregisterPushToken {
    fun unregister(token: String)
}
