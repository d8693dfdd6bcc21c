/*
 * Three logEvent overloads: a name, a name with parameters, or parameters alone.
 */
package com.renretix.notifications.appboy.logger

interface AppboyLogger {
    fun logEvent(event: String)
    fun logEvent(event: String, parameters: Map<String, Any>)
    fun logEvent(parameters: Map<String, Any>)
}
