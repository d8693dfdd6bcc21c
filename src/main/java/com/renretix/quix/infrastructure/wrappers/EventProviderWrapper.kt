package com.renretix.quix.infrastructure.wrappers

import com.renretix.commons.util.functions.launchTask
import com.renretix.quix.domain.OnTrackingRegisterCallback
import com.renretix.quix.domain.services.NavigationRepository
import com.renretix.quix.infrastructure.extensions.findDetail
import com.renretix.tracking.internal.EventProvider
import kotlinx.coroutines.channels.consumeEach

/**
 * Each tracked event lets the quick offers rules start and hands its type to the callback; the
 * shop list detail it carries goes to the open screen.
 */
class EventProviderWrapper internal constructor(
    private val eventProvider: EventProvider,
    private val navigationRepository: NavigationRepository
) {

    fun initialize(callback: OnTrackingRegisterCallback) {
        launchTask {
            eventProvider.subscribe().consumeEach { event ->
                event.findDetail().takeIf { it.isNotEmpty() }?.let { navigationRepository.putDetail(it) }
                callback.rulesCanBeInitialized()
                callback.onEventRegister(event.type)
            }
        }
    }
}
