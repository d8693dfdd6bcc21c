/*
 * A callback that receives a refreshed token, which may be null.
 */
package com.renretix.notifications.businesslogic.token

interface RefreshToken {
    fun onRefreshToken(token: String?)
}
