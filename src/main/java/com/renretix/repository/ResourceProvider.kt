/*
 * Serves Android resources, localized strings and the device's ANDROID_ID as a singleton, fetching
 * the application context from RenreTix.getAppContext() anew on each call instead of caching it.
 */
package com.renretix.repository

import android.content.res.Resources
import android.provider.Settings

import com.renretix.activities.RenreTix
import com.renretix.models.extensions.empty

object ResourceProvider : ResourceProviderContract {

    override fun getResource(): Resources {
        val app = RenreTix.getAppContext()
        return app.resources
    }

    override fun getDeviceId(): String {
        var deviceId: String = String.empty()
        // Any exception thrown during the lookup is caught here, so callers get the String.empty()
        // value set above instead of an error.
        try {
            val app = RenreTix.getAppContext()
            deviceId = Settings.Secure.getString(
                app.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            // Falls back to an empty id
        }
        return deviceId
    }

    override fun getString(resId: Int): String {
        val app = RenreTix.getAppContext()
        return app.getString(resId)
    }

    override fun getString(resId: Int, vararg args: String): String {
        val app = RenreTix.getAppContext()
        return app.getString(resId, *args)
    }
}
