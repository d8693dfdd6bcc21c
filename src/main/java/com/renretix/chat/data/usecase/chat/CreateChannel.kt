package com.renretix.chat.data.usecase.chat

import kotlinx.coroutines.Deferred

interface CreateChannel {
    /** Completes with the new channel's url, or null. */
    fun create(userIds: List<String>): Deferred<String?>
}
