/*
 * Shows errors to the user: a message as text or an int, a server-error display, or unavailable
 * navigation.
 */
package com.renretix.servicecore.internal.core.errors

interface ErrorUIHandler {

    fun showError(message: String)

    fun showError(message: Int)

    fun show500Error()

    fun unavailableErrorNavigation()
}
