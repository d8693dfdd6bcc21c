package com.renretix.services.usernotificationconfiguration

import com.renretix.services.core.connection.ConnectionManager

/**
 * Handed out by ConnectionManagerProvider; nothing calls it yet.
 */
class UserNotificationConfigurationConnectionManager(private val connectionManager: ConnectionManager<*, *>)
