/*
 * Wraps content so it is delivered only once.
 */
package com.renretix.detail.entities.ui

data class Event<out T>(
    private val content: T
) {
    private var hasBeenHandled = false
    /**
     * The first call returns the content; every later call returns null.
     */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }
}
