package com.renretix.services.tracking

import com.renretix.services.core.connection.ConnectionManager

/**
 * Handed out by ConnectionManagerProvider; nothing calls it yet.
 */
class TrackingConnectionManager(private val connectionManager: ConnectionManager<*, *>)
