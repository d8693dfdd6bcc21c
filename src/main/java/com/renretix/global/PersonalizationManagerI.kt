/*
 * Contract for setting up, clearing, reading and removing personalization attributes stored by
 * string key.
 */
package com.renretix.global

interface PersonalizationManagerI {
    fun setupPersonalization()

    fun clearData()

    fun <T> getAttribute(key: String): T?

    fun removeAttribute(key: String)

    fun getAll(): Map<String, Any?>
}
