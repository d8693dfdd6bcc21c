/*
 * Supplies the device id by asking the Appboy SDK instance tied to the given context.
 */
package com.renretix.notifications.appboy.properties

import android.content.Context
import com.appboy.Appboy

public class AppboyPreferencesImpl(private val context: Context) : AppboyPreferences {

    override fun getDeviceId(): String = Appboy.getInstance(this.context).deviceId
}
