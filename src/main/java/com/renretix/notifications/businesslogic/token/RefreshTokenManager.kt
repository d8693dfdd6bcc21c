/*
 * Adds and removes RefreshToken callbacks, one per call.
 */
package com.renretix.notifications.businesslogic.token

interface RefreshTokenManager {
    fun addCallback(refreshToken: RefreshToken)
    fun removeCallback(refreshToken: RefreshToken)
}
