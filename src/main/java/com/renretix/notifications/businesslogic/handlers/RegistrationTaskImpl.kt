/*
 * Fetches the Firebase instance token on an IO task, saves it to preferences and reports it to
 * refreshTokenCallback, then records the app version and subscribes to later token refreshes. Both
 * the completion and failure paths end by storing the version and re-registering this object with
 * refreshTokenManager, and every refreshed token is saved to preferences through onRefreshToken.
 */
package com.renretix.notifications.businesslogic.handlers

import com.google.firebase.iid.FirebaseInstanceId
import com.renretix.commons.util.functions.DispatcherType
import com.renretix.commons.util.functions.launchTask
import com.renretix.models.extensions.notNull
import com.renretix.notifications.businesslogic.token.RefreshToken
import com.renretix.notifications.businesslogic.token.RefreshTokenManager
import com.renretix.notifications.businesslogic.token.RefreshTokenUpdater
import com.renretix.servicecore.internal.localstorage.Preferences

class RegistrationTaskImpl(
    private val refreshTokenCallback: RefreshTokenUpdater,
    private val refreshTokenManager: RefreshTokenManager,
    private val preferences: Preferences
) : RegistrationTask, RefreshToken {

    /**
     * Zero until getToken sets it; storeAppVersion writes whatever value this holds.
     */
    private var versionCode: Long = 0L

    /*
     * Token registration
     */

    override fun getToken(versionCode: Long) {

        this.versionCode = versionCode

        launchTask(
            dispatcherJob = DispatcherType.IO,
            exceptionHandler = ::onRegistrationException
        ) {
            val firebaseInstanceId = FirebaseInstanceId.getInstance()
            firebaseInstanceId.instanceId.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result?.token.notNull()) {
                    val token = task.result?.token
                    storeDeviceToken(token)
                    refreshTokenCallback.onRefreshToken(token)
                }
                storeAppVersion()
                listenTokenRefresh()
            }
            .addOnFailureListener(::onRegistrationException)
        }
    }

    override fun onRefreshToken(token: String?) {
        storeDeviceToken(token)
    }

    private fun listenTokenRefresh() {
        // Removing first lets repeated calls re-register rather than add this object twice,
        // provided removeCallback drops an earlier entry.
        refreshTokenManager.removeCallback(this)
        refreshTokenManager.addCallback(this)
    }

    private fun onRegistrationException(error: Throwable) {
        storeAppVersion()
        listenTokenRefresh()
    }

    private fun storeDeviceToken(token: String?) {
        preferences.fcmToken = token
    }

    private fun storeAppVersion() {
        preferences.registeredAppVersion = versionCode
    }
}
