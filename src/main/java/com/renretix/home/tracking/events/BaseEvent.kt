package com.renretix.home.tracking.events

import com.renretix.home.tracking.attribute.EventName

/**
 * A launcher event: its name and the properties it is sent with.
 */
abstract class BaseEvent(
    val event: EventName,
    var properties: MutableMap<String, Any> = mutableMapOf()
)
