/*
 * Holds a nullable message map and exposes it again as data.
 */
package com.renretix.notifications.businesslogic.entities

data class NotificationMessage(var message: Map<String, String>? = null) {
    val data: Map<String, String>?
        get() {
            return message
        }

}
