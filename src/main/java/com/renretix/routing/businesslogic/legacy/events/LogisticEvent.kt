/*
 * Immutable value pairing a required code with optional string data.
 */
package com.renretix.routing.businesslogic.legacy.events

data class LogisticEvent(val code: String, val data: String?)
