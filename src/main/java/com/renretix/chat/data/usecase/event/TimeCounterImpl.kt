/*
 * Keeps two wall-clock stamps in milliseconds and reports their difference truncated to whole
 * seconds; for example, an open at 10000 and a close at 12500 give 2.
 */
package com.renretix.chat.data.usecase.event

class TimeCounterImpl : TimeCounter {
    private var initChatTime = 0L
    private var closeChatTime = 0L

    override val timeInChatInSeconds: Int
        get() = ((closeChatTime - initChatTime) / 1000).toInt()

    override fun setChatOpen() {
        initChatTime = System.currentTimeMillis()
    }

    override fun setChatClose() {
        closeChatTime = System.currentTimeMillis()
    }

    override fun getInitChatTime(): Long = initChatTime
}
