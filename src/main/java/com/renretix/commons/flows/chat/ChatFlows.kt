package com.renretix.commons.flows.chat

/** What the app asks of the chat module. */
interface ChatFlows {
    /** Releases the chat push registration of the user that logs out. */
    fun logoutEvent()
}
