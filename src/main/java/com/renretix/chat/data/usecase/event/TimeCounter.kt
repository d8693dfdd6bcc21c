package com.renretix.chat.data.usecase.event

/** Times how long the chat stays open. */
interface TimeCounter {
    val timeInChatInSeconds: Int
    fun setChatOpen()
    fun setChatClose()
    fun getInitChatTime(): Long
}
