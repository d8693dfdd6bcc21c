/*
 * Immutable value holding the optional user and order hashes of a login.
 */
package com.renretix.routing.businesslogic.legacy.events

data class LoginEvent(val userHash: String?, val orderHash: String?)
