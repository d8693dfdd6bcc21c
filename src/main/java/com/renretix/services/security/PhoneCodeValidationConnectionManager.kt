package com.renretix.services.security

import com.renretix.services.core.connection.ConnectionManager

/**
 * Handed out by ConnectionManagerProvider; nothing calls it yet.
 */
class PhoneCodeValidationConnectionManager(private val connectionManager: ConnectionManager<*, *>)
