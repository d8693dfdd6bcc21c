package com.renretix.services.pizzapizzamanager

import com.renretix.services.core.connection.ConnectionManager

/**
 * Handed out by ConnectionManagerProvider; nothing calls it yet.
 */
class MenuPPConnectionManager(private val connectionManager: ConnectionManager<*, *>)
