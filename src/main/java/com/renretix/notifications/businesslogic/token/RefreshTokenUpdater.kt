package com.renretix.notifications.businesslogic.token

/**
 * Hands a new push token to every registered RefreshToken.
 */
interface RefreshTokenUpdater {
    fun onRefreshToken(newToken: String?)
}
