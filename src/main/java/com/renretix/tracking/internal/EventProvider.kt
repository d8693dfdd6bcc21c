/*
 * Passes TrackedEvent values from senders to any number of subscribers through one broadcast
 * channel. Each subscriber sees only events sent after it opened its subscription.
 */
package com.renretix.tracking.internal

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

class EventProvider {
    /**
     * Capacity 1 means send suspends while any open subscription still holds an event it has not
     * yet received.
     */
    private val channel: BroadcastChannel<TrackedEvent> = BroadcastChannel(1)

    suspend fun send(type: String, data: Map<String, Any>) {
        channel.send(TrackedEvent(type, data))
    }

    fun subscribe(): ReceiveChannel<TrackedEvent> {
        return channel.openSubscription()
    }

    suspend inline fun subscribeToEvents(action: (TrackedEvent) -> Unit) {
        subscribe().consumeEach { action(it) }
    }
}
