/*
 * Passes each new refresh token to callbacks held through weak references, so registering does not
 * keep a callback alive.
 */
package com.renretix.notifications.businesslogic.token

import java.lang.ref.WeakReference

class RefreshTokenManagerImpl : RefreshTokenManager, RefreshTokenUpdater {

    private val refreshTokenCallbackList = mutableListOf<WeakReference<RefreshToken>>()

    override fun addCallback(refreshToken: RefreshToken) {
        // No duplicate check: registering the same callback twice makes it receive each token
        // twice.
        refreshTokenCallbackList.add(WeakReference(refreshToken))
    }

    override fun onRefreshToken(newToken: String?) {
        val it = refreshTokenCallbackList.iterator()
        while (it.hasNext()) {
            it.next().get()?.onRefreshToken(newToken)
        }
    }

    override fun removeCallback(refreshToken: RefreshToken) {
        val it = refreshTokenCallbackList.iterator()
        while (it.hasNext()) {
            // A cleared reference returns null, so it never matches the non-null argument and is
            // left in place.
            if (it.next().get() === refreshToken) {
                it.remove()
            }
        }
    }
}
