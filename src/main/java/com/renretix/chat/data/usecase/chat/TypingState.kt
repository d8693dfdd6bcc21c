/*
 * Reports a typing state, which is true while typing.
 */
package com.renretix.chat.data.usecase.chat

interface TypingState {
    fun setState(typing: Boolean)
}
