/*
 * Sends custom events to the Appboy SDK instance for the given context. The map-based overload
 * pulls the event name out of the parameters, turns every other entry into a string property, asks
 * the configuration for an immediate data flush and then logs the event; any exception is printed
 * and dropped.
 */
package com.renretix.notifications.appboy.logger

import android.content.Context
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.renretix.models.extensions.empty
import com.renretix.notifications.appboy.configuration.AppboyConfiguration

class AppboyLoggerImpl(private val context: Context, private val appboyConfiguration: AppboyConfiguration) : AppboyLogger {

    override fun logEvent(event: String) {
        Appboy.getInstance(context).logCustomEvent(event)
    }

    override fun logEvent(event: String, parameters: Map<String, Any>) {
    }

    override fun logEvent(parameters: Map<String, Any>) {
        try {
            var eventName = String.empty()
            val appboyProperties = AppboyProperties()
            for ((key, value) in parameters) {
                // For example, {name=purchase, price=5} logs event "purchase" with property
                // price="5", because each value is converted with toString().
                if (key == GTM_KEY_NAME) {
                    eventName = value.toString()
                } else {
                    appboyProperties.addProperty(key, value.toString())
                }
            }
            appboyConfiguration.requestImmediateDataFlush()
            Appboy.getInstance(context).logCustomEvent(eventName, appboyProperties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val GTM_KEY_NAME = "name"
    }
}
